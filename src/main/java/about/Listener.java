/*
 * Implementers write only onSuccess and onFailure; the default hula and ventrodorsal pass their
 * code, and message, on unchanged.
 */
package about;

/** 请求结果回调（即 {@link JetSelf}）：成功时 {@link #onSuccess}，失败时 {@link #onFailure}。 */
public interface Listener extends JetSelf {

    void onSuccess(int code);

    void onFailure(int code, String msg);

    @Override
    default void hula(int code) {
        onSuccess(code);
    }

    @Override
    default void ventrodorsal(int code, String msg) {
        onFailure(code, msg);
    }
}
