/*
 * getInstance overwrites both fields from the SilentGate singleton on every call. Light takes
 * backstairs and dark takes shammy, the same pair that RetryLabels uses.
 */
package data;

/** 列表页重试按钮的两种文字（登录前后），出自 {@link SilentGate} 的文字表，同 {@link TextConfig}。 */
public class ThemeAssets {

    public static final ThemeAssets instance = new ThemeAssets();

    public String retryButtonLight;
    public String retryButtonDark;

    public static ThemeAssets getInstance() {
        SilentGate gate = SilentGate.inebriate();
        instance.retryButtonLight = gate.backstairs;
        instance.retryButtonDark = gate.shammy;
        return instance;
    }
}
