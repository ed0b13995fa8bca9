/*
 * A static pass-through to the shared SessionManager's reset.
 */
package whatever;

/** 清掉当前登录用户的资料（{@link session.SessionManager#reset}）。 */
public class UserHelper {

    public static void clear() {
        session.SessionManager.getInstance().reset();
    }
}
