/*
 * Both methods forward straight to Router. pay declares UnsupportedEncodingException because
 * Router.openPayment throws it, so callers must handle it.
 */
package data;

import android.app.Activity;

import java.io.UnsupportedEncodingException;

/**
 * 待支付入金单的支付（调用方所用之名），交给 {@link Router}：有支付网址时打开网页，否则把支付单交网页提交
 */
public class PayHelper {

    public static void openPay(Activity activity, String url) {
        Router.openUrl(activity, url);
    }

    public static void pay(Activity activity, administrator.decision.efficient.PaymentResult.Data data, String id, String account) throws UnsupportedEncodingException {
        Router.openPayment(activity, data, id, account);
    }
}
