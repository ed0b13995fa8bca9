/*
 * Implementers write only onInitSuccess and onInitFailure; the default hula and ventrodorsal pass
 * their code, and message, on to them unchanged.
 */
package about;

/** 取得令牌的结果回调（即 {@link JetSelf}）：成功时 {@link #onInitSuccess}，失败时 {@link #onInitFailure}。 */
public interface OnInitListener extends JetSelf {

    void onInitSuccess(int what);

    void onInitFailure(int what, String message);

    @Override
    default void hula(int code) {
        onInitSuccess(code);
    }

    @Override
    default void ventrodorsal(int code, String msg) {
        onInitFailure(code, msg);
    }
}
