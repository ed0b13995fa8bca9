/*
 * Cannot be instantiated; isOn reads the enabled field of painting.JetSelf's shared instance on
 * every call.
 */
package whatever;

/**
 * 开屏广告开关：按缓存的开屏配置（{@link painting.JetSelf}）
 */
public final class SplashSwitch {

    private SplashSwitch() {
    }

    public static boolean isOn() {
        return painting.JetSelf.getInstance().enabled;
    }
}
