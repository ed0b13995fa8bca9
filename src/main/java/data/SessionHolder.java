/*
 * Returns the shared AppConfig on each call and keeps no state itself.
 */
package data;

/** 应用与用户状态在实名资料页所用的名字下；交给 {@link AppConfig}。 */
public class SessionHolder {
    public static AppConfig instance() {
        return AppConfig.getInstance();
    }
}
