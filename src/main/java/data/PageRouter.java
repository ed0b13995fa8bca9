package data;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.List;

import propose.effort.approach.FundFollow;

/**
 * 页面跳转（调用方所用之名），交给路由 {@link JetSelf}，数据对象经 {@link Navigator#bag} 转换。
 */
public class PageRouter {

    // 主页
    public static void open(Activity activity, String key, int needLogin) {
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    public static void navigate(Activity activity, String key, int needLogin) {
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    public static void openWithExtras(Activity activity, String key, Bundle bundle) {
        JetSelf.startDirectionFrequentWithBundle(activity, key, bundle);
    }

    // 登录
    public static void openLogin(Activity activity, int walletId, int target) {
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void open(Activity activity, int walletId, int target) {
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void openAccount(Activity activity, int walletId, int target) {
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void openPage(Activity activity, int walletId, int target) {
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void openQuestionEditor(Activity activity, int walletId, int target) {
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void startWithCode(Activity activity, int walletId, int target) {
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void showAccessDialog(Activity activity, int walletId, int target) {
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void openAccount(Activity activity, boolean isLogin) {
        JetSelf.startBloodFarmer(activity, isLogin);
    }

    public static void open(Activity activity, boolean isLogin, int key) {
        JetSelf.startBloodFarmerDelayed(activity, isLogin, key);
    }

    public static void openHome(Activity activity, boolean isLogin, int key) {
        JetSelf.startBloodFarmerDelayed(activity, isLogin, key);
    }

    // 实名认证
    public static void openHome(Activity activity) {
        JetSelf.refreshAccountThenRoute(activity);
    }

    public static void openAccount(Activity activity) {
        JetSelf.refreshAccountThenRoute(activity);
    }

    public static void openKyc(Activity activity, int switchSource, int id) {
        JetSelf.startVisitTwin(activity, switchSource, id);
    }

    public static void openKyc(Activity activity, String from) {
        JetSelf.refreshAccountThenRoute(activity);
    }

    public static void openVerify(Activity activity, String from) {
        JetSelf.refreshAccountThenRoute(activity);
    }

    public static void startExtendIdentification(Activity activity, String realName, medical.PropertyBag data, String idCard) {
        JetSelf.startExtendIdentification(activity, realName, Navigator.bag(data), idCard);
    }

    // 入金 / 出金 / 划转
    public static void openDeposit(Context context, double amount) {
        JetSelf.startWalletFlowWithAmount(context, amount);
    }

    public static void openRecharge(Context context, double amount) {
        JetSelf.startWalletFlowWithAmount(context, amount);
    }

    public static void openFunding(Context context, double amount) {
        JetSelf.startWalletFlowWithAmount(context, amount);
    }

    public static void openWithAmount(Context context, double amount, boolean finish) {
        JetSelf.startWalletFlowWithLoading(context, amount, finish);
    }

    public static void openDeposit(Context context, FundFollow.WalletType walletType, String from) {
        JetSelf.startWalletFlowWithType(context, walletType, from);
    }

    public static void openWithdraw(Activity activity, TextView showMsg, ProgressBar bar) {
        JetSelf.checkWalletDefault(activity, showMsg, bar);
    }

    public static void openWithdrawal(Activity activity, TextView showMsg, ProgressBar bar) {
        JetSelf.checkWalletDefault(activity, showMsg, bar);
    }

    public static void openWithdraw(Activity activity, TextView showMsg, ProgressBar bar, FundFollow.WalletType type, String url) {
        JetSelf.checkWalletAndProceed(activity, showMsg, bar, type, url);
    }

    public static void openMain(Activity activity, int roomId) {
        JetSelf.startStatementSacred(activity, roomId);
    }

    public static void openTransfer(Activity activity, FundFollow.WalletType type, String from) {
        JetSelf.processTransfer(activity, type, from);
    }

    public static void openTransfer(Activity activity, FundFollow.WalletType type) {
        JetSelf.processTransfer(activity, type, "");
    }

    public static void openTransfer(Activity activity) {
        JetSelf.startTransferFlow(activity, "");
    }

    // 行情 / 产品 / 交易
    public static void openQuoteDetail(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, Navigator.list(items));
    }

    public static void openQuote(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, Navigator.list(items));
    }

    public static void openProductDetail(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, Navigator.list(items));
    }

    public static void openDeposit(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, Navigator.list(items));
    }

    public static void openTrade(Activity activity, medical.PropertyBag data, int typeIndex, int shortcutFlag) {
        JetSelf.startRopeMembership(activity, Navigator.bag(data), typeIndex, shortcutFlag);
    }

    public static void openProductProperty(Activity activity, int code, int password, String from, String to) {
        JetSelf.startStealMuscle(activity, code, password, from, to);
    }

    public static void openProductPicker(Activity activity, String startDateMother, int indexMother, int indexInHomeFlowing) {
        JetSelf.startSeizeLegislation(activity, startDateMother, indexMother, indexInHomeFlowing);
    }

    public static void openTradeOptions(Activity activity, int type) {
        JetSelf.startBeautifulExpectation(activity, type);
    }

    public static void openAddOptional(Activity activity) {
        JetSelf.startHelpfulControl(activity);
    }

    public static void openAddSelf(Activity activity) {
        JetSelf.startHelpfulControl(activity);
    }

    public static void openIndicatorSettings(Activity activity, Object indicator) {
        JetSelf.startCoverageCareer(activity);
    }

    public static void notifyChanged(Activity activity) {
        JetSelf.startStrangePartly(activity);
    }

    public static void openWarningEdit(Activity activity, boolean isEditor, int title, int code, Object parcelable) {
        JetSelf.startImmediatelyEstablish(activity, isEditor, title, code, parcelable);
    }

    public static void openPage(Activity activity, boolean isEditor, int title, int code, Object parcelable) {
        JetSelf.startImmediatelyEstablish(activity, isEditor, title, code, parcelable);
    }

    // 社区 / 消息
    public static void openQuestion(Activity activity, int tabIndex, String imageUrl) {
        JetSelf.startOurselvesExplore(activity, tabIndex, imageUrl);
    }

    public static void openLogin(Activity activity, int tabIndex, String imageUrl) {
        JetSelf.startOurselvesExplore(activity, tabIndex, imageUrl);
    }

    public static void startWithId(Activity activity, int tabIndex, String imageUrl) {
        JetSelf.startOurselvesExplore(activity, tabIndex, imageUrl);
    }

    public static void openDetail(Activity activity, String key) {
        JetSelf.startOkayEmerge(activity, key);
    }

    public static void openDetail(Activity activity, medical.PropertyBag data) {
        JetSelf.startFlowerCareer(activity, Navigator.bag(data));
    }

    public static void openChatRoom(Activity activity, medical.PropertyBag data) {
        JetSelf.startMassiveButton(activity, Navigator.bag(data));
    }

    public static void openNotice(Activity activity, medical.PropertyBag data) {
        JetSelf.startFlowerCareer(activity, Navigator.bag(data));
    }

    public static void openNotifications(Activity activity) {
        JetSelf.startAttorneyDaily(activity);
    }

    public static void openMessageDetail(Activity activity, medical.PropertyBag data) {
        JetSelf.startClinicalTwiceSelf(activity, Navigator.bag(data));
    }

    // 网页（带数据）
    public static void open(Activity activity, medical.PropertyBag data) {
        JetSelf.startClinicalTwiceSelf(activity, Navigator.bag(data));
    }

    public static void openWeb(Activity activity, medical.PropertyBag data) {
        JetSelf.startClinicalTwiceSelf(activity, Navigator.bag(data));
    }

    public static void openWebPage(Activity activity, medical.PropertyBag data) {
        JetSelf.startClinicalTwiceSelf(activity, Navigator.bag(data));
    }

    public static void openHelpDetail(Activity activity, medical.PropertyBag data) {
        JetSelf.startClinicalTwiceSelf(activity, Navigator.bag(data));
    }

    public static void openMenuItem(Activity activity, medical.PropertyBag data) {
        JetSelf.startClinicalTwiceSelf(activity, Navigator.bag(data));
    }

    // 其他
    public static void openRiskAssessment(Context context) {
        JetSelf.startSwitchFederal(context);
    }

    // 联系客服（即 detail.CustomerService）
    public static void openCustomerService(Activity activity) {
        new detail.NuclearGreatest().grenadier(activity);
    }

    // 任务
    public static void showSaveDialog(Context context, double amount, boolean finish) {
        JetSelf.startWalletFlowWithLoading(context, amount, finish);
    }

    public static void openWebPage(Activity activity, String memo, int requestCode) {
        JetSelf.startStrokeCertain(activity, memo, requestCode);
    }

    public static void openInviteRecords(Activity activity, boolean isEditor, int title, int code, Object parcelable) {
        JetSelf.startImmediatelyEstablish(activity, isEditor, title, code, parcelable);
    }

    // 支付单交网页提交
    public static void openPayment(Context context, administrator.decision.efficient.PaymentResult.Data data, String id, String account) throws UnsupportedEncodingException {
        JetSelf.startEncodedPayment(context, data, id, account);
    }
}
