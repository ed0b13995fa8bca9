/*
 * Static trade entry points for the chart that forward to Navigator and to the JetSelf and
 * PageRouter routers; openPriceWarn first turns the product code into an int with toInt.
 */
package data;

import android.app.Activity;

/** 行情图上的交易按钮所用的路由名（交给 {@link Navigator} 与路由 {@link JetSelf}）。 */
public class TradeNavigator extends Navigator {

    // 按持仓方向与手数下单
    public static void openPositionTrade(Activity activity, medical.PropertyBag data, String amount, int typeIndex, int switchFlag) {
        JetSelf.startRopeMembershipWithString(activity, bag(data), amount, typeIndex, switchFlag);
    }

    // 价格提醒：编辑与否、标题、品种代码
    public static void openPriceWarn(Activity activity, boolean isEditor, int title, String code, Object parcelable) {
        PageRouter.openWarningEdit(activity, isEditor, title, toInt(code), parcelable);
    }

    public static void showAccountPrompt(Activity activity, int walletId, int target) {
        showAccountGuide(activity, walletId, target);
    }

    /**
     * Unparsable input gives 0 instead of throwing: "123" gives 123, while "AB12" or null gives 0.
     */
    public static int toInt(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
