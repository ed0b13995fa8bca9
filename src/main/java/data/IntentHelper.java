/*
 * Opens the payment and recharge pages for its callers. The payment, recharge, main-tab and top-up
 * calls go to Router, and the failure page goes to JetSelf.
 */
package data;

import android.app.Activity;

import java.io.UnsupportedEncodingException;

/** 网页充值页的跳转，在调用方所用的名字下；交给 {@link Router} 与路由 {@link JetSelf}。 */
public class IntentHelper {

    /** 重新提交支付单（网页支付） */
    public static void openPay(Activity activity, administrator.decision.efficient.PaymentResult.Data data, String id, String account) {
        // Router.openPayment can throw UnsupportedEncodingException; it is caught and logged here,
        // so the caller is not told about it.
        try {
            Router.openPayment(activity, data, id, account);
        } catch (UnsupportedEncodingException e) {
            production.LogUtil.e(patient.StringDecoder.decode("", ""), e);
        }
    }

    /** 充值失败页：网页告知的原因与入金单号 */
    public static void openSource(Activity activity, String orderId, String source) {
        // source is passed before orderId, the reverse of this method's own parameter order.
        JetSelf.startAgainCookie(activity, source, orderId);
    }

    /** 充值页 */
    public static void openWithAmount(Activity activity, double amount) {
        Router.openRecharge(activity, amount);
    }

    /** 主页的某一栏 */
    public static void openTab(Activity activity, String key, int needLogin) {
        Router.openMain(activity, key, needLogin);
    }

    /** 待支付的入金单 */
    public static void openPage(Activity activity, String page) {
        Router.openTopUp(activity, page);
    }
}
