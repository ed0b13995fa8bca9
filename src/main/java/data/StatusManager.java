/*
 * Hands callers the AppConfig through instance() and keeps no state of its own.
 */
package data;

/** 应用与用户状态在部分调用方所用的名字下；交给 {@link AppConfig}。 */
public class StatusManager {
    public static AppConfig instance() {
        return AppConfig.getInstance();
    }
}
