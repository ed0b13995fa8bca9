package nearly;

/** The screens' base activity under its machine-given names; it is {@link sake.JetSelf}. */
public abstract class PrimaryPan extends sake.JetSelf {

    // 本页的接口请求（证件照上传与资料提交）
    public true_.FileUploader inebriate = new true_.FileUploader(this);
}
