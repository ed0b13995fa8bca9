/*
 * Both methods forward to Navigator with their arguments unchanged, and openTrade maps to
 * Navigator.openOrder.
 */
package data;

import android.app.Activity;

import java.util.List;

/**
 * 产品的图表页与下单页（调用方所用之名），交给路由 {@link JetSelf}。
 */
public class ProductNavigator {

    /**
     * items may be a list of any PropertyBag subtype, and it is handed to Navigator as it is.
     */
    public static void openDetail(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        Navigator.openDetail(activity, backIndex, foreIndex, page, items);
    }

    public static void openTrade(Activity activity, int fromType, int page, int tab, String logo, int status, boolean isLogin) {
        Navigator.openOrder(activity, fromType, page, tab, logo, status, isLogin);
    }
}
