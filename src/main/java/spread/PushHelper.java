/*
 * Tracks push registration in one flag that starts false; unregister only clears the flag and
 * calls nothing else.
 */
package spread;

/** 推送的注册状态：退出登录时注销，不再按账户推送。 */
public class PushHelper {

    public static final PushHelper instance = new PushHelper();

    public boolean registered = false;

    public static PushHelper getInstance() {
        return instance;
    }

    public void unregister() {
        registered = false;
    }
}
