package about;

/**
 * 取得令牌的结果回调（{@link JetSelf}）在侧边菜单所用的名字下：失败时 {@link #onResult(int, String)}，
 * 成功时 {@link #onError(int)}。
 */
public interface VerifyCallback extends JetSelf {
    void onResult(int code, String msg);

    void onError(int code);

    @Override
    default void hula(int code) {
        onError(code);
    }

    @Override
    default void ventrodorsal(int code, String msg) {
        onResult(code, msg);
    }
}
