/*
 * Static entry points for order pages, each forwarding its arguments to one JetSelf start method.
 * Data objects go through Navigator.bag first and item lists through Navigator.list. openChart and
 * place reach the same page, and openModifyOrder and openModify do too.
 */
package data;

import android.app.Activity;

import java.util.List;

/**
 * 订单相关页面（调用方所用之名），交给路由 {@link JetSelf}。
 */
public class OrderActions {

    public static void openChart(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, Navigator.list(items));
    }

    public static void place(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, Navigator.list(items));
    }

    public static void openClosePosition(Activity activity, medical.PropertyBag data, int multiplier) {
        JetSelf.startInvolvementSummer(activity, Navigator.bag(data), multiplier);
    }

    public static void openLimitSetting(Activity activity, medical.PropertyBag data, int vipLevel) {
        JetSelf.startStatusExpansion(activity, Navigator.bag(data), vipLevel);
    }

    public static void openModifyOrder(Activity activity, medical.PropertyBag data) {
        JetSelf.startRemainNonetheless(activity, Navigator.bag(data));
    }

    public static void openModify(Activity activity, medical.PropertyBag data) {
        JetSelf.startRemainNonetheless(activity, Navigator.bag(data));
    }

    /** 委托单详情 */
    public static void openDetail(sake.BaseActivity activity, int orderId) {
        // The activity is cast to sake.JetSelf before the call, so a BaseActivity that is not also
        // a sake.JetSelf throws ClassCastException here; closeAll makes the same cast.
        JetSelf.startLawBench((sake.JetSelf) activity, orderId);
    }

    public static void closeAll(sake.BaseActivity activity, int pageType, int requestCode) {
        JetSelf.startLearnLayer((sake.JetSelf) activity, pageType, requestCode);
    }
}
