/*
 * Turns the many screen-opening calls made under Navigator's names into calls on the router
 * JetSelf, so several names often reach one router method with the same arguments. Most methods
 * pass their arguments straight on. Data objects first go through bag, which yields a
 * medical.JetSelf, and product lists go through list, which yields a comprehensive.JetSelf of such
 * bags. A few methods cast their Context or Activity to a narrower type, build an Intent
 * themselves, or create a helper object per call. Many overloads share a name across different
 * routes, so the argument types a caller passes decide which page opens.
 */
package data;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import propose.effort.approach.FundFollow;

/**
 * 页面跳转：调用方以 Navigator 之名打开的页面，都交给路由 {@link JetSelf}。
 * PageRouter、Router、PageLauncher、PageNavigator、OrderActions 之名下的调用同样交到 JetSelf，
 * 数据对象经 {@link #bag} / {@link #list} 转为 JetSelf 所收的类型。
 */
public class Navigator {

    /** 任一数据对象转为路由所收的 medical.JetSelf（复制其全部键值） */
    public static medical.JetSelf bag(medical.PropertyBag source) {
        // An object that is already a medical.JetSelf is returned as is, not copied, so the caller
        // and the router hold the same object; only other PropertyBag types get copied.
        if (source instanceof medical.JetSelf) {
            return (medical.JetSelf) source;
        }
        // A null source yields a fresh empty medical.JetSelf, so bag never returns null and every
        // route fed through it receives an object.
        medical.JetSelf data = new medical.JetSelf();
        if (source != null) {
            data.putAll(source);
        }
        return data;
    }

    /** 产品列表转为行情页所收的列表 */
    public static comprehensive.JetSelf list(List<? extends medical.PropertyBag> items) {
        // A null list stays null instead of becoming an empty option, so the chart routes receive
        // null in that case.
        if (items == null) {
            return null;
        }
        comprehensive.JetSelf option = new comprehensive.JetSelf();
        // Entries keep the list's order, and each one goes through bag, so a null element becomes
        // an empty bag; for example, a list of three items gives three entries in the same order.
        for (medical.PropertyBag item : items) {
            option.entries.add(bag(item));
        }
        return option;
    }

    // 主页（MainActivity）
    public static void open(Activity activity, String key, int needLogin) {
        // This method and the other methods taking a String key and an int needLogin, down to
        // openItemPage, make the same call with the same arguments; only the name differs for
        // callers.
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    public static void openTab(Activity activity, String key, int needLogin) {
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    public static void openMain(Activity activity, String key, int needLogin) {
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    /** 打开首页；登录成功后打开时带上登录后的来源码 17 */
    public static void openMain(Activity activity, boolean afterLogin) {
        // The key is empty here; afterLogin true passes 17 and false passes 0 as the needLogin
        // argument.
        JetSelf.startDirectionFrequent(activity, "", afterLogin ? 17 : 0);
    }

    public static void openHome(Activity activity, String key) {
        // Passes 0 as needLogin; openPage with only a key does the same.
        JetSelf.startDirectionFrequent(activity, key, 0);
    }

    public static void openWithCode(Activity activity, String key, int needLogin) {
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    public static void relaunch(Activity activity, String key, int needLogin) {
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    public static void openPage(Activity activity, String key) {
        JetSelf.startDirectionFrequent(activity, key, 0);
    }

    public static void openPage(Activity activity, String key, int needLogin) {
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    public static void openWebView(Activity activity, String key, int needLogin) {
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    public static void showPage(Activity activity, String key, int needLogin) {
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    public static void openItemPage(Activity activity, String key, int needLogin) {
        JetSelf.startDirectionFrequent(activity, key, needLogin);
    }

    public static void openWithExtras(Activity activity, String key, Bundle bundle) {
        // The Bundle goes on as given to the bundle variant of the same route.
        JetSelf.startDirectionFrequentWithBundle(activity, key, bundle);
    }

    // 登录（LoginActivity）
    public static void openSignIn(Activity activity, boolean isLogin) {
        // openSignIn and openAccount with a boolean reach this non-delayed login route; openHome
        // with a boolean and an int key takes the delayed one.
        JetSelf.startBloodFarmer(activity, isLogin);
    }

    public static void openAccount(Activity activity, boolean isLogin) {
        JetSelf.startBloodFarmer(activity, isLogin);
    }

    public static void openHome(Activity activity, boolean isLogin, int key) {
        JetSelf.startBloodFarmerDelayed(activity, isLogin, key);
    }

    public static void openLogin(Activity activity, int walletId, int target) {
        // Despite its name, openLogin with two ints reaches startClassicJacketDelayed, not the
        // startBloodFarmer route openSignIn uses. The other walletId-plus-target methods, down to
        // showAccountGuide, make the same call.
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void openWithCode(Activity activity, int walletId, int target) {
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void toLogin(Activity activity, int walletId, int target) {
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void openAccount(Activity activity, int walletId, int target) {
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void openLoginPage(Activity activity, int walletId, int target) {
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void openWithLimits(Activity activity, int walletId, int target) {
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void openPageForResult(Activity activity, int walletId, int target) {
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void showUnavailable(Activity activity, int walletId, int target) {
        JetSelf.startClassicJacketDelayed(activity, walletId, target);
    }

    public static void showAccountGuide(Context context, int walletId, int target) {
        // The Context must be an Activity; any other Context makes this cast throw
        // ClassCastException before any routing happens.
        JetSelf.startClassicJacketDelayed((Activity) context, walletId, target);
    }

    public static void openRegister(Activity activity, String status) {
        // openWebPage with a single String argument makes this same call with the status as given.
        JetSelf.startCenturyHead(activity, status);
    }

    public static void openForgotPassword(Activity activity, boolean isEditor) {
        // openEditPage makes this same call, so only the isEditor flag tells the two uses apart.
        JetSelf.startElectricityEditor(activity, isEditor);
    }

    // 实名认证
    public static void openMain(Activity activity) {
        // The account-check methods that take only an Activity, and the boolean variants further
        // down such as openDetail, openSetupPage and openOrFail, all end in
        // refreshAccountThenRoute with the Activity as its only argument.
        JetSelf.refreshAccountThenRoute(activity);
    }

    public static void openAccount(Activity activity) {
        JetSelf.refreshAccountThenRoute(activity);
    }

    public static void openHome(Context context) {
        // The same cast rule as showAccountGuide applies: a Context that is not an Activity throws
        // ClassCastException here.
        JetSelf.refreshAccountThenRoute((Activity) context);
    }

    public static void openAccountPage(Activity activity) {
        JetSelf.refreshAccountThenRoute(activity);
    }

    public static void openPaged(Activity activity, int switchSource, int id) {
        // switchSource and id pass through unchanged; openListPage and requestPermission make the
        // same call.
        JetSelf.startVisitTwin(activity, switchSource, id);
    }

    public static void openListPage(Activity activity, int switchSource, int id) {
        JetSelf.startVisitTwin(activity, switchSource, id);
    }

    public static void requestPermission(Activity activity, int switchSource, int id) {
        JetSelf.startVisitTwin(activity, switchSource, id);
    }

    public static void openForResult(Activity activity, String memo, int requestCode) {
        JetSelf.startStrokeCertain(activity, memo, requestCode);
    }

    // 入金 / 出金
    public static void openDeposit(Context context, double amount) {
        // The double amount goes unchanged to startWalletFlowWithAmount. openPage, openRecharge,
        // openWithAmount, openWithFlag and setDimAmount with a Context and a double make the same
        // call.
        JetSelf.startWalletFlowWithAmount(context, amount);
    }

    public static void openPage(Context context, double amount) {
        // Overloads pick the route here. openPage(activity, 100.0) matches this Context-and-double
        // method, while openPage(activity, 100) with an int literal matches the more specific
        // Activity-and-int method below, which opens startBeautifulExpectation instead.
        JetSelf.startWalletFlowWithAmount(context, amount);
    }

    public static void openRecharge(Context context, double amount) {
        JetSelf.startWalletFlowWithAmount(context, amount);
    }

    public static void openWithAmount(Context context, double amount) {
        JetSelf.startWalletFlowWithAmount(context, amount);
    }

    public static void openWithFlag(Context context, double amount) {
        JetSelf.startWalletFlowWithAmount(context, amount);
    }

    public static void setDimAmount(Context context, double amount) {
        JetSelf.startWalletFlowWithAmount(context, amount);
    }

    public static void openAmountPage(Activity activity, int amount) {
        JetSelf.startWalletFlowWithAmount(activity, amount);
    }

    public static void openPayment(Context context, double amount, String from) {
        // from goes to the message variant of the wallet route together with the amount.
        JetSelf.startWalletFlowWithMessage(context, amount, from);
    }

    public static void openWallet(Activity activity, FundFollow.WalletType walletType) {
        // The wallet type goes on as given; this is the only wallet route here that takes a
        // FundFollow.WalletType.
        JetSelf.startSuccessfullyClass(activity, walletType);
    }

    public static void openWithNulls(Activity activity, TextView showMsg, ProgressBar bar) {
        // The TextView and ProgressBar go to checkWalletDefault as given; openFormPage makes the
        // same call.
        JetSelf.checkWalletDefault(activity, showMsg, bar);
    }

    public static void openFormPage(Activity activity, TextView showMsg, ProgressBar bar) {
        JetSelf.checkWalletDefault(activity, showMsg, bar);
    }

    // 行情 / 产品
    public static void openSearch(Context context) {
        // openSearch and openQuickSearch both reach startBrainExist and need only a Context.
        JetSelf.startBrainExist(context);
    }

    public static void openQuickSearch(Context context) {
        JetSelf.startBrainExist(context);
    }

    public static void openPublish(Activity activity) {
        // openPublish, openProductPage and openHelp with only an Activity all reach
        // startHelpfulControl.
        JetSelf.startHelpfulControl(activity);
    }

    public static void openProductPage(Activity activity) {
        JetSelf.startHelpfulControl(activity);
    }

    public static void openEditor(Activity activity, String pageType) {
        JetSelf.startMenuHey(activity, pageType);
    }

    public static void openChart(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        // The seven methods taking two indexes, a page and an item list, from here down to
        // startDetailActivity, make this same call. Items go through list, so a null list reaches
        // the router as null.
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, list(items));
    }

    public static void openQuoteDetail(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, list(items));
    }

    public static void openProduct(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, list(items));
    }

    public static void openItem(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, list(items));
    }

    public static void openDetail(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, list(items));
    }

    public static void openOrder(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, list(items));
    }

    public static void startDetailActivity(Activity activity, int backIndex, int foreIndex, int page, List<? extends medical.PropertyBag> items) {
        JetSelf.startSkinDevote(activity, backIndex, foreIndex, page, list(items));
    }

    /** 一键平仓或修改止盈止损（operateType 0 平仓、1 修改） */
    public static void openOrder(Activity activity, int shopId, int productId, int operateType) {
        // The Activity must be a sake.JetSelf, or this cast throws ClassCastException; shopId,
        // productId and operateType go on unchanged.
        JetSelf.startSinkSpecialist((sake.JetSelf) activity, shopId, productId, operateType);
    }

    public static void openOrder(Activity activity, int fromType, int page, int tab, String logo, int status, boolean isLogin) {
        // Seven arguments pick the full variant of the chart route. This method shares the
        // openOrder name with the list and cast overloads, so the argument types decide the route.
        JetSelf.startSkinDevoteFull(activity, fromType, page, tab, logo, status, isLogin);
    }

    public static void openDetail(Activity activity, int code, int password, String from, String to) {
        JetSelf.startStealMuscle(activity, code, password, from, to);
    }

    public static void openProductList(Activity activity, String startDateMother, int indexMother, int indexInHomeFlowing) {
        // openProductList and openPropertySelect make the same call and pass the date string and
        // both indexes unchanged.
        JetSelf.startSeizeLegislation(activity, startDateMother, indexMother, indexInHomeFlowing);
    }

    public static void openPropertySelect(Activity activity, String startDateMother, int indexMother, int indexInHomeFlowing) {
        JetSelf.startSeizeLegislation(activity, startDateMother, indexMother, indexInHomeFlowing);
    }

    // 交易
    public static void openTrade(Activity activity, medical.PropertyBag data, int typeIndex, int shortcutFlag) {
        // The data goes through bag, so a null PropertyBag reaches the router as an empty
        // medical.JetSelf. openModifyOrder and openCloseOrder below do the same, each with its own
        // extra int.
        JetSelf.startRopeMembership(activity, bag(data), typeIndex, shortcutFlag);
    }

    public static void openModifyOrder(Activity activity, medical.PropertyBag data, int vipLevel) {
        JetSelf.startStatusExpansion(activity, bag(data), vipLevel);
    }

    public static void openCloseOrder(Activity activity, medical.PropertyBag data, int multiplier) {
        JetSelf.startInvolvementSummer(activity, bag(data), multiplier);
    }

    // 持仓详情（同 JetSelf.startSymptomAgency）
    public static void openOrderDetail(Activity activity, int orderId) {
        // This route builds its Intent here instead of calling the router, and aims it at
        // SymptomAgencyActivity.
        android.content.Intent intent = new android.content.Intent(activity, park.emphasis.protect.fighter.SymptomAgencyActivity.class);
        // The order id is stored as an int extra under the key returned by
        // patient.JetSelf.ventrodorsal.
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), orderId);
        // Request code 102 is how the calling Activity's onActivityResult tells this page's result
        // apart from others.
        activity.startActivityForResult(intent, 102);
    }

    public static void openRecordList(Activity activity, int type) {
        // openPage and openPageForType with an Activity and an int make this same call; see the
        // overload note at openPage with a double.
        JetSelf.startBeautifulExpectation(activity, type);
    }

    public static void openPage(Activity activity, int type) {
        JetSelf.startBeautifulExpectation(activity, type);
    }

    public static void openPageForType(Activity activity, int type) {
        JetSelf.startBeautifulExpectation(activity, type);
    }

    public static void openCoupon(Context context, int type, int page) {
        // The Context is cast to Activity, so a Context that is not an Activity throws
        // ClassCastException. openDefault reaches the same route with type 0 and page 0, without a
        // cast.
        JetSelf.startNoteProspect((Activity) context, type, page);
    }

    // 网页（带数据）
    // 条目详情（资讯详情页）
    public static void openDetail(Activity activity, String title, medical.PropertyBag item, String pageId) {
        // This overload hands item to NewsRouter as a plain PropertyBag, without going through
        // bag.
        NewsRouter.openDetail(activity, title, item, pageId);
    }

    public static void openDetail(Activity activity, medical.PropertyBag data) {
        // openDetail with only a PropertyBag and openWithParams make this same call after bag.
        JetSelf.startClinicalTwiceSelf(activity, bag(data));
    }

    public static void openWithParams(Activity activity, medical.PropertyBag data) {
        JetSelf.startClinicalTwiceSelf(activity, bag(data));
    }

    // 其他页面
    public static void openEntry(Activity activity, boolean isSwitchService, String isBackgroudValue, String url) {
        // openCastTutorial and openVideoTutorial below make this call with false and two empty
        // strings.
        JetSelf.startOurEven(activity, isSwitchService, isBackgroudValue, url);
    }

    public static void openQuestion(Activity activity, int tabIndex, String imageUrl) {
        // openWebPage with an int and a String makes this same call.
        JetSelf.startOurselvesExplore(activity, tabIndex, imageUrl);
    }

    public static void openSelection(Activity activity, String type, String status, String from) {
        // type, status and from go on in that order. openSettings and the settings-page methods
        // further down reach the same route, passing empty strings where they supply no value.
        JetSelf.startSourceMusicChecked(activity, type, status, from);
    }

    public static void openSettings(Activity activity, String type, String status, String from) {
        JetSelf.startSourceMusicChecked(activity, type, status, from);
    }

    public static void openWebPage(Activity activity, int tabIndex, String imageUrl) {
        JetSelf.startOurselvesExplore(activity, tabIndex, imageUrl);
    }

    // 帮助中心
    public static void openHelp(Activity activity) {
        JetSelf.startHelpfulControl(activity);
    }

    public static void openHelp(Activity activity, String str) {
        // With a String argument, the help route changes to startThemSpecial, which receives the
        // string as given.
        JetSelf.startThemSpecial(activity, str);
    }

    public static void openNetworkPage(Activity activity) {
        // openConnectionHelp reaches the same startModernVideo route.
        JetSelf.startModernVideo(activity);
    }

    public static void openMyDevices(Activity activity) {
        // openPendingDevices and openChangeTerminal reach the same route.
        JetSelf.startIslamicDaily(activity);
    }

    public static void openTaskPage(Activity activity) {
        JetSelf.startAttorneyDaily(activity);
    }

    // 版本检查（同启动页的 checkUpdate）
    public static void checkForUpdate(Activity activity) {
        // A new UpdateChecker is built on each call, and check() is called on it straight away.
        new ocean.UpdateChecker(activity).check();
    }

    // 风险测评（测评页不读地址）
    public static void openRiskCheck(Activity activity, String link) {
        JetSelf.startSwitchFederal(activity);
    }

    public static void openRiskResult(Activity activity, boolean isChart) {
        JetSelf.startLooseCoast(activity, isChart);
    }

    public static void openAboutUs(Activity activity) {
        // openAboutUs, openService and openFirmwareUpdate all end in routeByServiceUrl.
        JetSelf.routeByServiceUrl(activity);
    }

    public static void openService(Activity activity) {
        JetSelf.routeByServiceUrl(activity);
    }

    public static void openAgreement(Activity activity, String volume, String amount, int type) {
        JetSelf.startMarriedOrientation(activity, volume, amount, type);
    }

    // 划转页下拉里的一条：打开其详情页
    public static void startProductPage(Activity activity, String title, medical.PropertyBag item, String type) {
        // item goes through bag, so null becomes an empty medical.JetSelf; title and type pass
        // through unchanged.
        JetSelf.startJuiceMotion(activity, title, bag(item), type);
    }

    public static void openWebPage(Activity activity, String str, String menuName) {
        JetSelf.startPreviouslyAddress(activity, str, menuName);
    }

    // 成交记录详情
    public static void openTradeDetail(Context context, administrator.justice.TradeRecordResponse.DataBeanX.DataBean data) {
        // The trade record bean goes on as given, and a plain Context is enough here, with no
        // cast.
        JetSelf.startFalseEye(context, data);
    }

    // 设置页的条目：语言、选项与其子页在应用设置页（AppSettingActivity）
    public static void openLanguageSettings(Activity activity, boolean fromMain) {
        // The type argument is the string ventrodorsal returns for this call, and status and from
        // are empty.
        JetSelf.startSourceMusicChecked(activity, patient.JetSelf.ventrodorsal("", ""), "", "");
    }

    public static void openOptions(Activity activity, medical.SettingItem item) {
        // Both strings are read from item by key, so item must not be null, or getString is called
        // on null and a NullPointerException follows.
        JetSelf.startSourceMusicChecked(activity, item.getString(patient.JetSelf.ventrodorsal("", "")),
                item.getString(patient.JetSelf.ventrodorsal("", "")), "");
    }

    public static void openOptions(Activity activity, boolean fromMain) {
        // All three strings are empty here.
        JetSelf.startSourceMusicChecked(activity, "", "", "");
    }

    public static void openTitlePage(Activity activity, String tag) {
        // tag becomes the type argument, and the other two are empty.
        JetSelf.startSourceMusicChecked(activity, tag, "", "");
    }

    public static void openAdvancedSettings(Activity activity) {
        // Same shape as openLanguageSettings, with its own ventrodorsal-derived type.
        JetSelf.startSourceMusicChecked(activity, patient.JetSelf.ventrodorsal("", ""), "", "");
    }

    // 绑定、账户资料：实名认证的各步（按认证状态）
    public static void openBindRequest(Activity activity) {
        JetSelf.refreshAccountThenRoute(activity);
    }

    public static void openDetailPage(Activity activity) {
        // openDetailPage, openStatusPage and openResult all reach startFallSpot with only the
        // Activity.
        JetSelf.startFallSpot(activity);
    }

    public static void openDialog(Activity activity) {
        JetSelf.refreshAccountThenRoute(activity);
    }

    public static void openDetail(Activity activity, boolean fromMain) {
        JetSelf.refreshAccountThenRoute(activity);
    }

    // 开真实账户（按账户状态）
    public static void openWebPage(Activity activity, String status) {
        // Same call as openRegister: the status goes to startCenturyHead as given.
        JetSelf.startCenturyHead(activity, status);
    }

    public static void openNeedle(Activity activity) {
        JetSelf.refreshAccountThenRoute(activity);
    }

    // 开户申请：已申请时看认证资料，未申请时进入认证
    public static void openStatusPage(Activity activity, String status) {
        JetSelf.startFallSpot(activity);
    }

    public static void openSetupPage(Activity activity, boolean fromMain) {
        JetSelf.refreshAccountThenRoute(activity);
    }

    public static void openOrFail(Activity activity, boolean fromMain) {
        JetSelf.refreshAccountThenRoute(activity);
    }

    public static void openResult(Activity activity, String status) {
        JetSelf.startFallSpot(activity);
    }

    // 修改密码
    public static void openEditPage(Activity activity, boolean isEditor) {
        // Same route and argument as openForgotPassword.
        JetSelf.startElectricityEditor(activity, isEditor);
    }

    // 会员等级
    public static void openProfilePage(Activity activity) {
        JetSelf.startAidAdopt(activity);
    }

    // 客服
    public static void openSupport(Activity activity) {
        // A new NuclearGreatest is created on each call, and grenadier is called on it;
        // openSupportPage does the same.
        new detail.NuclearGreatest().grenadier(activity);
    }

    public static void openSupportPage(Activity activity) {
        new detail.NuclearGreatest().grenadier(activity);
    }

    // 使用帮助
    public static void openCastTutorial(Activity activity) {
        // Same call as openEntry with false and two empty strings; openVideoTutorial repeats it.
        JetSelf.startOurEven(activity, false, "", "");
    }

    public static void openVideoTutorial(Activity activity) {
        JetSelf.startOurEven(activity, false, "", "");
    }

    // 网络检测
    public static void openConnectionHelp(Activity activity, Object extra) {
        JetSelf.startModernVideo(activity);
    }

    // 版本在关于页
    public static void openFirmwareUpdate(Activity activity) {
        JetSelf.routeByServiceUrl(activity);
    }

    // 登录设备
    public static void openPendingDevices(Activity activity) {
        // Same route as openMyDevices.
        JetSelf.startIslamicDaily(activity);
    }

    public static void openChangeTerminal(Activity activity) {
        JetSelf.startIslamicDaily(activity);
    }

    // 邀请
    public static void openShare(Activity activity) {
        // Always passes true as the second argument.
        JetSelf.shareInvite(activity, true);
    }

    // 产品详情（行情图）
    public static void openDetail2(Activity activity, medical.PropertyBag params) {
        // The single PropertyBag is wrapped in a one-element list, so list yields an option with
        // exactly one entry. A null params still gives one empty entry, since singletonList
        // accepts null and bag turns it into an empty medical.JetSelf. All three indexes are 0.
        JetSelf.startSkinDevote(activity, 0, 0, 0, list(java.util.Collections.singletonList(params)));
    }

    // 优惠券弹窗的去处：优惠券管理、任务中心、优惠券详情
    public static void openAlert(Activity activity, boolean fromMain) {
        JetSelf.startCopeTrust(activity);
    }

    public static void openPanel(Activity activity) {
        // Same route as openTaskPage.
        JetSelf.startAttorneyDaily(activity);
    }

    public static void openDefault(Activity activity) {
        JetSelf.startNoteProspect(activity, 0, 0);
    }
}
