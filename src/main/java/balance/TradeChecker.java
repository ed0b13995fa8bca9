/*
 * Overloads of check built on balance.JetSelf's two access methods.
 */
package balance;

import android.app.Activity;

/**
 * 下单检查（即 {@link JetSelf}）
 */
public class TradeChecker extends JetSelf {

    public static boolean check(Activity activity, int action, int orderType, boolean vipLimited) {
        return ventrodorsal(activity, action, orderType, vipLimited);
    }

    /**
     * This overload passes forced through to access; the four-argument forms always use the forced
     * check.
     */
    public static boolean check(Activity activity, int action, int orderType, boolean vipLimited, boolean forced) {
        return access(activity, action, orderType, vipLimited, forced);
    }

    public static boolean check(Activity activity, String action, String orderType, boolean vipLimited) {
        // The double from parse is truncated toward zero by the int cast, so 2.7 becomes 2.
        return ventrodorsal(activity, (int) parse(action), (int) parse(orderType), vipLimited);
    }
}
