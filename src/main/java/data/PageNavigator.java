/*
 * Forwards each request to JetSelf in one call. openMain goes through the account refresh,
 * openDetail converts its items with Navigator.list first, and the others pass their arguments
 * unchanged, including the requestCode of openKycForResult.
 */
package data;

import android.app.Activity;

import java.util.List;

/**
 * 页面跳转（调用方所用之名），交给路由 {@link JetSelf}。
 */
public class PageNavigator {

    public static void openMain(Activity activity) {
        JetSelf.refreshAccountThenRoute(activity);
    }

    public static void openDetail(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, Navigator.list(items));
    }

    public static void openModulePicker(Activity activity, String startDateMother, int indexMother, int indexInHomeFlowing) {
        JetSelf.startSeizeLegislation(activity, startDateMother, indexMother, indexInHomeFlowing);
    }

    public static void openKycForResult(Activity activity, String memo, int requestCode) {
        JetSelf.startStrokeCertain(activity, memo, requestCode);
    }

    public static void openRecordList(Activity activity, int type) {
        JetSelf.startBeautifulExpectation(activity, type);
    }

    /**
     * All four strings share one type, so swapping them at a call site is not caught; they reach
     * startLooseObject in the order received.
     */
    public static void openOrderDetail(Activity activity, String first, String second, String third, String fourth) {
        JetSelf.startLooseObject(activity, first, second, third, fourth);
    }
}
