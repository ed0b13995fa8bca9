package about;

/**
 * 取得令牌的结果回调（{@link JetSelf}）在调用方所用的名字下：成功时 {@link #onReady(int)}，
 * 失败时 {@link #onFailed(int, String)}。
 */
public interface PrepareCallback extends JetSelf {

    void onReady(int code);

    void onFailed(int code, String msg);

    @Override
    default void hula(int code) {
        onReady(code);
    }

    @Override
    default void ventrodorsal(int code, String msg) {
        onFailed(code, msg);
    }
}
