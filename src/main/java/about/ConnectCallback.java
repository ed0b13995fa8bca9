package about;

/**
 * 取得令牌（连接）的结果回调（{@link JetSelf}）在调用方所用的名字下：成功时 {@link #onSuccess(int)}，
 * 失败时 {@link #onFailure(int, String)}，调用方也以 {@link #onError(int, String)} 接收失败。
 */
public interface ConnectCallback extends JetSelf {

    void onSuccess(int code);

    default void onError(int code, String error) {
    }

    default void onFailure(int code, String error) {
        onError(code, error);
    }

    @Override
    default void hula(int code) {
        onSuccess(code);
    }

    @Override
    default void ventrodorsal(int code, String msg) {
        onFailure(code, msg);
    }
}
