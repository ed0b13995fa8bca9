/*
 * isActive is true when ActivityStack reports a top activity and false when that is null; the
 * singleton holds no state.
 */
package data;

/** 应用是否在前台：有页面在前台时为真。 */
public class AppStatus {

    public static final AppStatus instance = new AppStatus();

    public static AppStatus getInstance() {
        return instance;
    }

    public boolean isActive() {
        return struggle.ActivityStack.getInstance().getTopActivity() != null;
    }
}
