/*
 * Returns the shared AppConfig on each call and keeps no state of its own.
 */
package data;

/** 注册与登录状态在实名资料页所用的名字下；交给 {@link AppConfig}。 */
public class RegisterState {
    public static AppConfig state() {
        return AppConfig.getInstance();
    }
}
