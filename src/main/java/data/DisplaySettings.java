/*
 * Passes callers straight to the single AppConfig instance, storing nothing.
 */
package data;

/** 应用与用户状态在产品列表所用的名字下；交给 {@link AppConfig}。 */
public class DisplaySettings {
    public static AppConfig getInstance() {
        return AppConfig.getInstance();
    }
}
