/*
 * Implementers write only onPositive and onNegative; the default hula and ventrodorsal pass their
 * code, and message, on unchanged.
 */
package about;

/** 取得令牌的结果（{@link JetSelf}），在弹窗广告所用的名字下：取得时 onPositive，失败时 onNegative。 */
public interface ConfirmListener extends JetSelf {
    void onPositive(int code);

    void onNegative(int code, String msg);

    @Override
    default void hula(int code) {
        onPositive(code);
    }

    @Override
    default void ventrodorsal(int code, String msg) {
        onNegative(code, msg);
    }
}
