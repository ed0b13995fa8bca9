/*
 * Implementers write only onReady and onError; the default hula and ventrodorsal pass their code,
 * and message, on unchanged.
 */
package about;

/** 请求结果回调（即 {@link JetSelf}）：成功时 {@link #onReady}，失败时 {@link #onError}。 */
public interface InitListener extends JetSelf {

    void onReady(int flag);

    void onError(int code, String msg);

    @Override
    default void hula(int code) {
        onReady(code);
    }

    @Override
    default void ventrodorsal(int code, String msg) {
        onError(code, msg);
    }
}
