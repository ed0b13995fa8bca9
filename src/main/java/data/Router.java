/*
 * Static forwarders that map each caller-facing name to a JetSelf route, and several names share a
 * route: open and openMain are the same, as are openPage and openService, and openRiskAssessment
 * and openGuide. Property-bag arguments are converted by Navigator.list or Navigator.bag before
 * they are passed on.
 */
package data;

import android.app.Activity;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 页面跳转（调用方所用之名），交给路由 {@link JetSelf}。
 */
public class Router {

    public static void open(Activity activity, String key, int needLogin) {
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    public static void openMain(Activity activity, String key, int needLogin) {
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    public static void openWithExtras(Activity activity, String key, Bundle bundle) {
        JetSelf.startDirectionFrequentWithBundle(activity, key, bundle);
    }

    public static void openLogin(Activity activity, int walletId, int target) {
        // This overload takes a wallet id and a target, and it calls a different route from the
        // boolean overload below.
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void openLogin(Activity activity, boolean isLogin) {
        JetSelf.startBloodFarmer(activity, isLogin);
    }

    public static void openDetail(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        // Navigator.list converts the PropertyBag items into the form that startSkinDevote takes.
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, Navigator.list(items));
    }

    public static void openProduct(Activity activity, int backIndex, String foreIndex, int page, List<? extends medical.PropertyBag> items) {
        // foreIndex arrives as text. Integer.parseInt turns "3" into 3 but throws
        // NumberFormatException for input such as "3a" or null, before any navigation happens.
        JetSelf.startSkinDevote(activity, backIndex, Integer.parseInt(foreIndex), page, Navigator.list(items));
    }

    public static void openPage(Activity activity, medical.PropertyBag data) {
        JetSelf.startClinicalTwiceSelf(activity, Navigator.bag(data));
    }

    public static void openService(Activity activity, medical.PropertyBag data) {
        JetSelf.startClinicalTwiceSelf(activity, Navigator.bag(data));
    }

    public static void openDialog(Activity activity, medical.PropertyBag data, boolean isSplit, boolean isBalance) {
        // Uses the same conversion as openPage, plus the split and balance flags for the dialog
        // route.
        JetSelf.startClinicalTwiceWithFlags(activity, Navigator.bag(data), isSplit, isBalance);
    }

    public static void openRecharge(Activity activity, double amount) {
        JetSelf.startWalletFlowWithAmount(activity, amount);
    }

    public static void openRiskAssessment(Activity activity, boolean isChart) {
        JetSelf.startLooseCoast(activity, isChart);
    }

    public static void openMessageSettings(Activity activity) {
        JetSelf.startDialogueSource(activity);
    }

    public static void openUpgrade(Activity activity) {
        JetSelf.startAidAdopt(activity);
    }

    // 支付单交网页提交
    public static void openPayment(Activity activity, administrator.decision.efficient.PaymentResult.Data data, String id, String account) throws UnsupportedEncodingException {
        // The UnsupportedEncodingException from the payment route is passed on to the caller.
        JetSelf.startEncodedPayment(activity, data, id, account);
    }

    // 消息详情网页，带标题
    public static void openDetail(String url, String title, Activity activity) {
        // The argument order differs from openUrl: url and title come first and the activity comes
        // last.
        JetSelf.startPreviouslyAddress(activity, url, title);
    }

    // 支付网页
    public static void openUrl(Activity activity, String url) {
        // Uses the same web route as openDetail above, but with an empty title.
        JetSelf.startPreviouslyAddress(activity, url, "");
    }

    // 待支付的入金单
    public static void openTopUp(Activity activity, String page) {
        JetSelf.startRetirementAnalyst(activity, page);
    }

    // 风险测评指引
    public static void openGuide(Activity activity, boolean isChart) {
        JetSelf.startLooseCoast(activity, isChart);
    }
}
