/*
 * Subclass of MoneyCalc that offers the access check under three names.
 */
package balance;

import android.app.Activity;

/**
 * 下单检查（即 {@link MoneyCalc}）
 */
public class TradeCheck extends MoneyCalc {

    /**
     * check and isTradable are identical: both run the forced access check.
     */
    public static boolean check(Activity activity, int action, int orderType, boolean vipLimited) {
        return checkAccessForced(activity, action, orderType, vipLimited);
    }

    public static boolean isTradable(Activity activity, int action, int orderType, boolean vipLimited) {
        return checkAccessForced(activity, action, orderType, vipLimited);
    }

    /**
     * canTrade passes the caller's forced flag on to checkAccess.
     */
    public static boolean canTrade(Activity activity, int action, int orderType, boolean vipLimited, boolean forced) {
        return checkAccess(activity, action, orderType, vipLimited, forced);
    }
}
