/*
 * get returns the shared AppConfig singleton, and this class keeps no state.
 */
package data;

/** 应用与用户状态在入金页所用的名字下；交给 {@link AppConfig}。 */
public class UserProfile {
    public static AppConfig get() {
        return AppConfig.getInstance();
    }
}
