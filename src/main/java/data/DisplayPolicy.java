/*
 * isRestricted reads AppConfig's limitedMode field at call time, so changes show at once; the
 * policy object holds nothing.
 */
package data;

/** 界面展示的限制：受限模式（{@link AppConfig#limitedMode}）下不显示入金倒计时等。 */
public class DisplayPolicy {

    public static final DisplayPolicy policy = new DisplayPolicy();

    public static DisplayPolicy instance() {
        return policy;
    }

    public boolean isRestricted() {
        return AppConfig.getInstance().limitedMode;
    }
}
