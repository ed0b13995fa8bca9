/*
 * Returns JetSelf.helix, which is true when ChairHand.laparotome().nous is non-empty.
 */
package define;

/**
 * 登录状态（即 {@link JetSelf#helix()}）
 */
public class LoginState {

    public static boolean isLoggedIn() {
        return JetSelf.helix();
    }
}
