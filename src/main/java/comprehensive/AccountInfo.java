/*
 * Exposes the inherited imprudent and lanital under reset and getCount.
 */
package comprehensive;

/** 侧边菜单取得的账户信息（{@link JetSelf}）：每条一项。 */
public class AccountInfo extends JetSelf {

    public void reset() {
        imprudent();
    }

    public int getCount() {
        return lanital();
    }
}
