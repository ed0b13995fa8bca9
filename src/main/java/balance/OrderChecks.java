/*
 * Subclass of MoneyCalc whose allowOperation runs the forced access check with the same arguments.
 */
package balance;

import android.app.Activity;

/**
 * 下单检查（即 {@link MoneyCalc}）
 */
public class OrderChecks extends MoneyCalc {

    public static boolean allowOperation(Activity activity, int action, int orderType, boolean vipLimited) {
        return checkAccessForced(activity, action, orderType, vipLimited);
    }
}
