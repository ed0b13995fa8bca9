/*
 * Gathers the app's page jumps under the names callers use, each method a single forwarding call
 * with PropertyBag data converted by Navigator.bag and item lists by Navigator.list. Many names
 * share one target, such as the seven (walletId, target) methods that all reach
 * startClassicJacketDelayed. Overloads of one name can reach different pages, depending on the
 * argument types. The only call that does not go to JetSelf is openCustomerService, which builds a
 * detail.NuclearGreatest.
 */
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
        // Same JetSelf call as navigate and as PageLauncher's keyed launch; this open overload is
        // chosen when the second argument is a String and the third an int.
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    // 帮助与客服页
    public static void openEntry(Activity activity) {
        // Passes false and two empty strings; openOrderGuide and openGuide call the same method
        // but put their url in the last position instead of the empty string.
        JetSelf.startOurEven(activity, false, "", "");
    }

    public static void navigate(Activity activity, String key, int needLogin) {
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    public static void openWithExtras(Activity activity, String key, Bundle bundle) {
        // Same keyed route as navigate, with the caller's Bundle handed to
        // startDirectionFrequentWithBundle alongside the key.
        JetSelf.startDirectionFrequentWithBundle(activity, key, bundle);
    }

    // 登录
    public static void openLogin(Activity activity, int walletId, int target) {
        // openLogin with (int, int) reaches startClassicJacketDelayed, while openLogin with (int,
        // String) further down reaches startOurselvesExplore; the type of the third argument
        // decides the page.
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void open(Activity activity, int walletId, int target) {
        // open has five overloads, picked at compile time by argument types: (String, int), this
        // (int, int) one, (boolean, int), (String) and (PropertyBag); a bare null as the only
        // extra argument needs a cast to choose between the last two.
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
        // openAccount picks its target by its parameters: (int, int) goes to
        // startClassicJacketDelayed, (boolean) to startBloodFarmer here, and no extra argument to
        // refreshAccountThenRoute.
        JetSelf.startBloodFarmer(activity, isLogin);
    }

    public static void open(Activity activity, boolean isLogin, int key) {
        // openHome with the same parameters makes this identical call; key is passed unchanged
        // after isLogin.
        JetSelf.startBloodFarmerDelayed(activity, isLogin, key);
    }

    public static void openHome(Activity activity, boolean isLogin, int key) {
        JetSelf.startBloodFarmerDelayed(activity, isLogin, key);
    }

    // 实名认证
    public static void openHome(Activity activity) {
        // Goes through refreshAccountThenRoute, the same call made by openAccount(Activity),
        // openKyc(Activity, String), openVerify, openApplyPage and PageNavigator.openMain.
        JetSelf.refreshAccountThenRoute(activity);
    }

    public static void openAccount(Activity activity) {
        JetSelf.refreshAccountThenRoute(activity);
    }

    public static void openKyc(Activity activity, int switchSource, int id) {
        // openKyc with two ints reaches startVisitTwin with switchSource and id in that order,
        // whereas openKyc with a String reaches refreshAccountThenRoute.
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
        // openDeposit, openRecharge and openFunding with an amount all make this call; they take a
        // Context, so callers do not need an Activity.
        JetSelf.startWalletFlowWithAmount(context, amount);
    }

    public static void openRecharge(Context context, double amount) {
        JetSelf.startWalletFlowWithAmount(context, amount);
    }

    public static void openFunding(Context context, double amount) {
        JetSelf.startWalletFlowWithAmount(context, amount);
    }

    public static void openWithAmount(Context context, double amount, boolean finish) {
        // Shares startWalletFlowWithLoading with showSaveDialog; amount and finish are forwarded
        // in the same order.
        JetSelf.startWalletFlowWithLoading(context, amount, finish);
    }

    public static void openDeposit(Context context, FundFollow.WalletType walletType, String from) {
        // This openDeposit reaches startWalletFlowWithType, while the openDeposit taking indices
        // and a list reaches startSkinDevote instead.
        JetSelf.startWalletFlowWithType(context, walletType, from);
    }

    public static void openWithdraw(Activity activity, TextView showMsg, ProgressBar bar) {
        // The caller's TextView and ProgressBar go to checkWalletDefault, and openWithdrawal makes
        // the same call; the five-argument openWithdraw adds a wallet type and url through
        // checkWalletAndProceed.
        JetSelf.checkWalletDefault(activity, showMsg, bar);
    }

    public static void openWithdrawal(Activity activity, TextView showMsg, ProgressBar bar) {
        JetSelf.checkWalletDefault(activity, showMsg, bar);
    }

    public static void openWithdraw(Activity activity, TextView showMsg, ProgressBar bar, FundFollow.WalletType type, String url) {
        JetSelf.checkWalletAndProceed(activity, showMsg, bar, type, url);
    }

    public static void openMain(Activity activity, int roomId) {
        // openMain with a roomId reaches startStatementSacred, not the account refresh that
        // PageNavigator.openMain performs.
        JetSelf.startStatementSacred(activity, roomId);
    }

    public static void openTransfer(Activity activity, FundFollow.WalletType type, String from) {
        JetSelf.processTransfer(activity, type, from);
    }

    public static void openTransfer(Activity activity, FundFollow.WalletType type) {
        // Supplies "" as the source, so this is the same call as the three-argument form given
        // from = ""; the one-argument openTransfer goes to startTransferFlow instead.
        JetSelf.processTransfer(activity, type, "");
    }

    public static void openTransfer(Activity activity) {
        JetSelf.startTransferFlow(activity, "");
    }

    // 行情 / 产品 / 交易
    public static void openQuoteDetail(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        // openQuoteDetail, openQuote, openProductDetail and the list-taking openDeposit all
        // forward the same five arguments to startSkinDevote after Navigator.list converts the
        // items.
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
        // typeIndex and shortcutFlag follow the converted data in that order.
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
        // openWarningEdit, the five-parameter openPage and openInviteRecords all reach
        // startImmediatelyEstablish; parcelable is typed Object, so the compiler accepts any value
        // for it.
        JetSelf.startImmediatelyEstablish(activity, isEditor, title, code, parcelable);
    }

    public static void openPage(Activity activity, boolean isEditor, int title, int code, Object parcelable) {
        JetSelf.startImmediatelyEstablish(activity, isEditor, title, code, parcelable);
    }

    // 社区 / 消息
    public static void openQuestion(Activity activity, int tabIndex, String imageUrl) {
        // openQuestion, the (int, String) openLogin and startWithId share startOurselvesExplore,
        // with tabIndex and imageUrl unchanged.
        JetSelf.startOurselvesExplore(activity, tabIndex, imageUrl);
    }

    public static void openLogin(Activity activity, int tabIndex, String imageUrl) {
        JetSelf.startOurselvesExplore(activity, tabIndex, imageUrl);
    }

    public static void startWithId(Activity activity, int tabIndex, String imageUrl) {
        JetSelf.startOurselvesExplore(activity, tabIndex, imageUrl);
    }

    public static void openDetail(Activity activity, String key) {
        // A String key goes to startOkayEmerge, the same call open(Activity, String) makes with a
        // url, whereas openDetail with PropertyBag data goes to startFlowerCareer.
        JetSelf.startOkayEmerge(activity, key);
    }

    // 详情网页（图解条目）
    public static void open(Activity activity, String url) {
        JetSelf.startOkayEmerge(activity, url);
    }

    public static void openDetail(Activity activity, medical.PropertyBag data) {
        JetSelf.startFlowerCareer(activity, Navigator.bag(data));
    }

    public static void openChatRoom(Activity activity, medical.PropertyBag data) {
        // openChatRoom is the only method here that reaches startMassiveButton.
        JetSelf.startMassiveButton(activity, Navigator.bag(data));
    }

    public static void openNotice(Activity activity, medical.PropertyBag data) {
        JetSelf.startFlowerCareer(activity, Navigator.bag(data));
    }

    public static void openNotifications(Activity activity) {
        JetSelf.startAttorneyDaily(activity);
    }

    // 任务提示页（网页，带数据）
    public static void showNoticeDialog(Activity activity, medical.PropertyBag data) {
        // showNoticeDialog and the six (Activity, PropertyBag) methods that follow it all convert
        // the data with Navigator.bag and reach startClinicalTwiceSelf.
        JetSelf.startClinicalTwiceSelf(activity, Navigator.bag(data));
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
        // A new detail.NuclearGreatest is created on every call, and grenadier is run on it with
        // the activity.
        new detail.NuclearGreatest().grenadier(activity);
    }

    // 任务
    public static void showSaveDialog(Context context, double amount, boolean finish) {
        JetSelf.startWalletFlowWithLoading(context, amount, finish);
    }

    public static void openWebPage(Activity activity, String memo, int requestCode) {
        // This openWebPage overload takes a String and an int, so it reaches startStrokeCertain
        // like PageNavigator.openKycForResult, not startClinicalTwiceSelf.
        JetSelf.startStrokeCertain(activity, memo, requestCode);
    }

    public static void openInviteRecords(Activity activity, boolean isEditor, int title, int code, Object parcelable) {
        JetSelf.startImmediatelyEstablish(activity, isEditor, title, code, parcelable);
    }

    // 支付单交网页提交
    public static void openPayment(Context context, administrator.decision.efficient.PaymentResult.Data data, String id, String account) throws UnsupportedEncodingException {
        // UnsupportedEncodingException from startEncodedPayment is declared rather than caught, so
        // each caller must handle or declare it.
        JetSelf.startEncodedPayment(context, data, id, account);
    }

    // 会员等级与升级
    public static void openAccountUpgrade(Activity activity, boolean fromMain) {
        // openAccountUpgrade and openUserProperty both reach startAidAdopt with only the activity.
        JetSelf.startAidAdopt(activity);
    }

    public static void openUserProperty(Activity activity) {
        JetSelf.startAidAdopt(activity);
    }

    // 账户资料（实名认证资料）；开户申请：已申请时看资料，未申请时进入认证
    public static void openAccountDetails(Activity activity) {
        // openAccountDetails and openStatusPage both reach startFallSpot with only the activity.
        JetSelf.startFallSpot(activity);
    }

    public static void openStatusPage(Activity activity, String status) {
        JetSelf.startFallSpot(activity);
    }

    public static void openApplyPage(Activity activity, boolean fromMain) {
        JetSelf.refreshAccountThenRoute(activity);
    }

    // 银行卡（认证的银行资料）
    public static void openBankCards(Activity activity) {
        JetSelf.startElectHundred(activity, 0);
    }

    // 出入金首页
    public static void openFunds(Activity activity, String type) {
        JetSelf.startUsuallyNegative(activity, type);
    }

    public static void openSettings(Activity activity) {
        JetSelf.startSourceMusicChecked(activity, "", "", "");
    }

    // 消息中心
    public static void openMessages(Activity activity) {
        // The argument order differs from the other calls: two empty strings first, then the
        // activity cast to sake.JetSelf, which throws ClassCastException when the activity is not
        // one.
        JetSelf.startCoastCorner("", "", (sake.JetSelf) activity);
    }

    // 自选的第一个产品的行情图
    public static void openChart(Activity activity, String backIndex, String foreIndex, int page, String name) {
        // Both index strings go through Integer.parseInt, so "3" becomes 3, while an empty or
        // non-numeric string throws NumberFormatException before startSkinDevote runs; the item
        // list passed on is null.
        JetSelf.startSkinDevote(activity, Integer.parseInt(backIndex), Integer.parseInt(foreIndex), page, null);
    }

    // 使用帮助（下单、入金指引）
    public static void openOrderGuide(Activity activity, String url) {
        // The url fills the last position, which openEntry leaves as an empty string; openGuide
        // makes the identical call.
        JetSelf.startOurEven(activity, false, "", url);
    }

    public static void openGuide(Activity activity, String url) {
        JetSelf.startOurEven(activity, false, "", url);
    }

    // 未登录或模拟账户时，行情图的编辑要先登录
    public static void showEditUnavailable(Activity activity) {
        // Passes the fixed values 202 and 2 in the walletId and target positions that the seven
        // login-named forwarders fill from their callers.
        JetSelf.startClassicJacketDelayed(activity, 202, 2);
    }

    // 任务中心、邀请
    public static void showPendingDialog(Activity activity, String msg) {
        // Forwards msg to showMessageWrapper rather than to a start method.
        JetSelf.showMessageWrapper(activity, msg);
    }

    public static void openTaskPage(Activity activity, boolean fromMain) {
        // openTaskPage reaches startAttorneyDaily, the same call as openNotifications.
        JetSelf.startAttorneyDaily(activity);
    }

    public static void openReferral(Activity activity) {
        // openReferral and openTeam both call shareInvite with true.
        JetSelf.shareInvite(activity, true);
    }

    public static void openTeam(Activity activity) {
        JetSelf.shareInvite(activity, true);
    }
}
