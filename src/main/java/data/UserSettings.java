/*
 * Returns the shared AppConfig singleton and keeps no state of its own.
 */
package data;

/** 应用与用户状态在下单与订单详情页所用的名字下；交给 {@link AppConfig}。 */
public class UserSettings {
    public static AppConfig getInstance() {
        return AppConfig.getInstance();
    }
}
