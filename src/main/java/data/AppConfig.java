/*
 * Central state reached through getInstance and its aliases, each of which runs refresh before
 * returning the one shared instance. refresh writes pending account or user-id edits to ChairHand
 * and reloads every alias field from it. It then reloads the typefaces from AppStore, the
 * configuration JSON from ResistPrivate and the error text from SilentGate. Most other methods
 * forward to ChairHand.laparotome() or read switches from config. Many fields and methods hold or
 * return the same value, so different callers can use their own names.
 */
package data;

import android.content.Context;
import android.graphics.Typeface;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Set;

/**
 * 应用与用户状态：设置与已保存的账号存于 {@link ChairHand} 的配置文件，账号与用户号即 ChairHand 的
 * backstairs / nous（字段改写后在下次取用时写回），字体出自 {@link AppStore}，开关与文案出自服务端配置
 * {@link ResistPrivate}，错误提示出自 {@link SilentGate}；其余为本次运行的内存状态。
 * UserManager、UserSession、AppSettings 等名字下的调用都交到这里。
 */
public class AppConfig {

    /**
     * Created once at class load and never replaced, since the field is final.
     */
    public static final AppConfig instance = new AppConfig();

    /**
     * These are static and set at class initialization, unlike the instance fields that refresh
     * reloads.
     */
    public static String appName = patient.JetSelf.ventrodorsal("", "");
    public static String apkName = patient.JetSelf.ventrodorsal("", "");

    // 字体
    public Typeface typeface;
    /**
     * refresh overwrites all seven typefaces: six take AppStore's secondaryTypeface, and only
     * primaryTypeface differs.
     */
    public Typeface numberTypeface;
    public Typeface moneyTypeface;
    public Typeface priceTypeface;
    public Typeface customTypeface;
    public Typeface titleTypeface;
    public Typeface primaryTypeface;

    // 服务端配置与文案
    public JSONObject config;
    /**
     * refresh points config, configJson and values at the same remote.hulda object, so a change
     * through one name shows in all three.
     */
    public JSONObject configJson;
    public JSONObject values;
    /**
     * Every refresh overwrites this with remote.imprudent, so a value set by setUserInfo lasts
     * only until the next getInstance call.
     */
    public JSONObject userJson;
    /**
     * All four error texts receive SilentGate's backstairs on each refresh.
     */
    public String errorText;
    public String netErrorText;
    public String networkErrorText;
    public String retryText;
    public String balanceCache = "";

    // 账号（ChairHand.backstairs）与用户号（ChairHand.nous）
    public String account = "";
    /**
     * After refresh, account, accountName, keyPrefix, prefix and syncedAccount all equal
     * ChairHand.backstairs. syncedAccount is the baseline refresh uses to spot edits.
     */
    public String accountName = "";
    public String keyPrefix = "";
    /**
     * prefix is reset by refresh but never compared, so only edits to account, accountName or
     * keyPrefix reach ChairHand.
     */
    public String prefix = "";
    public String currentAccount = "";
    /**
     * refresh writes userId back when it differs from syncedUserId, then reloads both from
     * ChairHand.nous.
     */
    public String userId = "";
    public String syncedAccount = "";
    public String syncedUserId = "";

    /**
     * These session strings live only in memory, and refresh leaves them untouched.
     */
    public String accountId = "";
    public String accountToken = "";
    public String token = "";
    public String session = "";
    public String sessionId = "";
    public String password = "";
    public String userName = "";
    public String userPhone = "";
    public String mobile = "";
    public String shopId = "";
    public String cachedValue = "";
    public String assetValue = "";
    public String equityText = "";
    public String settingValue = "";
    public String extraParam = "";
    // 推送消息
    public String pushId = "";
    public String pushKey = "";
    public String pushTopic = "";
    public String pushChannel = "";

    /**
     * isVip is true for any positive level, and setUserInfo(null) resets the level to 0.
     */
    public int userLevel = 0;
    /**
     * getLoginState, getOrderType, getStatus, getAssetType and getState all return this one value,
     * and within this class only setLoginStatus and setStatus change it.
     */
    public int loginStatus = 0;
    public int loginStep = 0;
    public int promptCount = 0;
    public int selfTab = 0;
    public int sortMode = 0;
    public int typeIndex = 0;

    /**
     * This field is separate from the isLogin() method, which asks define.JetSelf.helix instead.
     */
    public boolean isLogin = false;
    public boolean loggedIn = false;
    public boolean loggedOut = false;
    public boolean loggingIn = false;
    public boolean needLogin = false;
    public boolean kickedOut = false;
    public boolean autoLogin = false;
    public boolean autoJump = false;
    public boolean phoneLogin = false;
    public boolean fromRegister = false;
    public boolean fromReset = false;
    public boolean registerLogin = false;
    public boolean loginPageClosed = false;
    public boolean bindPending = false;
    public boolean bindingAccount = false;
    public boolean isBound = false;
    public boolean isAuthorized = false;
    public boolean isVerified = false;
    public boolean verified = false;
    public boolean accountOpened = false;
    public boolean connected = false;
    public boolean switchMode = false;
    public boolean simpleMode = false;
    public boolean limitedMode = false;
    public boolean demoMode = false;
    public boolean primaryMode = false;
    public boolean secondaryMode = false;
    public boolean empty = false;
    public boolean flagged = false;
    public boolean handled = false;
    public boolean askFeedbackOnExit = false;
    public boolean skipExitConfirm = false;
    public boolean showRedDot = false;
    public boolean promptShown = false;
    public boolean depositPending = false;
    public boolean hasDeposited = false;
    public boolean depositTipsDisabled = false;
    public boolean depositTipsClosed = false;
    public boolean orderTipsClosed = false;
    public boolean couponCheckPending = false;
    public boolean tradeRequested = false;
    public boolean bannerShown = false;
    public boolean dialogShown = false;
    public boolean guideShown = false;
    public boolean noticeShown = false;
    public boolean noticeClosed = false;
    /**
     * Each refresh recomputes promptEnabled and hasNewTips from config, so direct assignments last
     * only until the next getInstance call.
     */
    public boolean promptEnabled = false;
    public boolean hasNewTips = false;
    /** 已开交易账户 */
    public boolean hasAccount = false;
    /** 账户资料待更新 */
    public boolean needsRefresh = false;

    /**
     * Every call runs refresh, so each access reads ChairHand, AppStore and ResistPrivate again
     * and may write pending account edits back.
     */
    public static AppConfig getInstance() {
        instance.refresh();
        return instance;
    }

    /**
     * Same as getInstance, including the refresh.
     */
    public static AppConfig instance() {
        return getInstance();
    }

    public static AppConfig get() {
        return getInstance();
    }

    public static AppConfig current() {
        return getInstance();
    }

    /** 写回改过的账号与用户号，再读出配置文件、字体与服务端配置的当前值 */
    public void refresh() {
        ChairHand hand = ChairHand.laparotome();
        // Only the first differing field is written. If account still matches syncedAccount but
        // accountName was set to A, backstairs becomes A. If account also changed, account wins
        // and the accountName edit is then overwritten by the reload below.
        if (!account.equals(syncedAccount)) {
            hand.backstairs = account;
        } else if (!accountName.equals(syncedAccount)) {
            hand.backstairs = accountName;
        } else if (!keyPrefix.equals(syncedAccount)) {
            hand.backstairs = keyPrefix;
        }
        if (!userId.equals(syncedUserId)) {
            hand.nous = userId;
        }
        // Reloading every alias from ChairHand makes them agree with the new baseline, so a later
        // edit shows up as a difference from syncedAccount.
        account = accountName = keyPrefix = prefix = syncedAccount = hand.backstairs;
        userId = syncedUserId = hand.nous;

        // Six typefaces share AppStore's secondaryTypeface, and only primaryTypeface uses
        // AppStore's primaryTypeface.
        Typeface number = AppStore.getInstance().secondaryTypeface;
        typeface = numberTypeface = moneyTypeface = priceTypeface = customTypeface = titleTypeface = number;
        primaryTypeface = AppStore.getInstance().primaryTypeface;

        ResistPrivate remote = ResistPrivate.armomancy();
        config = configJson = values = remote.hulda;
        userJson = remote.imprudent;
        errorText = netErrorText = networkErrorText = retryText = SilentGate.inebriate().backstairs;
        // These two must come after the config assignment above, because isSwitchOn reads config.
        hasNewTips = isNewTipsEnabled();
        promptEnabled = isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public JSONObject config() {
        return config;
    }

    public JSONObject getConfig() {
        return config;
    }

    /** 服务端配置的原文（UserProfile 之名下所取） */
    public String getValues() {
        // Returns the config as JSON text, or an empty string when refresh set no config.
        return values == null ? "" : values.toString();
    }

    public JSONObject getMessages() {
        // These four accessors return ResistPrivate's helix object, not the config field set by
        // refresh.
        return ResistPrivate.armomancy().helix();
    }

    public JSONObject getErrorMessages() {
        return ResistPrivate.armomancy().helix();
    }

    public JSONObject getMessageJson() {
        return ResistPrivate.armomancy().helix();
    }

    public JSONObject getJson() {
        return ResistPrivate.armomancy().helix();
    }

    /** 服务端配置的日志级别：0 与 2 时不记录（suggest.BufferedLogger） */
    public int getLogLevel() {
        // A missing key reads as 0 through optInt.
        return getJson().optInt(patient.JetSelf.ventrodorsal("", ""));
    }

    // 配置文件
    public boolean getBoolean(String key, boolean defValue) {
        // Boolean settings live in ChairHand's stored file, and the flag aliases below all pass
        // through to this method and to putBoolean.
        return ChairHand.laparotome().lanital(key, defValue);
    }

    public boolean getFlag(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public boolean getSetting(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        ChairHand.laparotome().inarch(key, value);
    }

    public void saveFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    /**
     * Without a default, a missing flag reads as false.
     */
    public boolean getFlag(String key) {
        return getBoolean(key, false);
    }

    public void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    /**
     * The one-argument form leaves the default to ChairHand.counterboy, while the two-argument
     * form passes one to ChairHand.nombles.
     */
    public int getInt(String key) {
        return ChairHand.laparotome().counterboy(key);
    }

    public int getInt(String key, int defValue) {
        return ChairHand.laparotome().nombles(key, defValue);
    }

    public void putInt(String key, int value) {
        ChairHand.laparotome().hematoma(key, value);
    }

    public void putValue(String key, int value) {
        putInt(key, value);
    }

    /** 上次下单的产品号（按账号） */
    public int getLastId() {
        // Reads ChairHand.backstairs(), the method form, not the backstairs field that refresh
        // syncs.
        return ChairHand.laparotome().backstairs();
    }

    /** 行情页默认的标签位置 */
    public int getTabIndex() {
        // Reads the same ChairHand.inebriate value that getLoginMode returns.
        return ChairHand.laparotome().inebriate();
    }

    public void setTypeIndex(int index) {
        typeIndex = index;
    }

    // 只读的设置项，未设置时为 0
    public int getCardCount() {
        return getInt(patient.JetSelf.ventrodorsal("", ""));
    }

    public int getSpreadMode() {
        return getInt(patient.JetSelf.ventrodorsal("", ""));
    }

    public int getSkinMode() {
        return getInt(patient.JetSelf.ventrodorsal("", ""));
    }

    public int getDisplayMode() {
        return getInt(patient.JetSelf.ventrodorsal("", ""));
    }

    public int getLabelStyle() {
        return getInt(patient.JetSelf.ventrodorsal("", ""));
    }

    public String getValue(String key) {
        return ChairHand.laparotome().armomancy(key);
    }

    /** 下载与缓存目录 */
    public String getDownloadPath() {
        return ChairHand.laparotome().fluvioglacial();
    }

    public Set<String> getCodes() {
        return ChairHand.laparotome().biedermeier();
    }

    /** 按所存语言设置界面语言 */
    public void attach(Context context) {
        // Does the same as applyLanguage, calling ChairHand.munich with the context.
        ChairHand.laparotome().munich(context);
    }

    // 语言与涨跌颜色
    public String getLanguage() {
        return ChairHand.laparotome().elaboration();
    }

    public void setLanguage(String language) {
        ChairHand.laparotome().quirkily(language);
    }

    /** 按所存语言设置界面语言 */
    public void applyLanguage(Context context) {
        ChairHand.laparotome().munich(context);
    }

    public void putString(String key, String value) {
        ChairHand.laparotome().inauthentic(key, value);
    }

    public String getString(String key) {
        return ChairHand.laparotome().superego(key);
    }

    public boolean contains(String key) {
        // Checks ChairHand's abattage key set directly instead of going through a ChairHand
        // method.
        return ChairHand.laparotome().abattage.contains(key);
    }

    public int getLanguageType() {
        // Returns 1 only when the stored language equals ChairHand.comparatively; any other
        // language gives 0.
        return getLanguage().equals(ChairHand.comparatively) ? 1 : 0;
    }

    public String getColorMode() {
        return ChairHand.laparotome().intersexuality();
    }

    public String getColorScheme() {
        return getColorMode();
    }

    /** 保存涨跌颜色方案（设置页切换方案后） */
    public void setPendingAction(String colorMode) {
        ChairHand.laparotome().needlestone(colorMode);
    }

    /** 时区信息，为空时清掉 */
    public void setTimeZoneInfo(String info) {
        ChairHand.laparotome().quirinus(info);
    }

    /** 待上传的日志内容，没有时为空串 */
    public String getUploadContent() {
        return ChairHand.laparotome().procuratorship();
    }

    public String getColorStyle() {
        return getColorMode();
    }

    public String getTheme() {
        return getColorMode();
    }

    // 账户类型（0/1/2）
    public int getAccountType() {
        // Most account-type aliases below return this same value, and getNameMode and
        // getNameForAccount depend on it.
        return ChairHand.laparotome().hulda();
    }

    public int getMode() {
        return getAccountType();
    }

    public int getAccountMode() {
        return getAccountType();
    }

    public int getOrderMode() {
        return getAccountType();
    }

    /** 产品列表表头：0 显示“产品”，否则显示“名称”（服务端开关打开时按账户类型） */
    public int getNameMode() {
        // With the server switch off this is always 0, whatever the account type; with the switch
        // on, account type 2 gives 2.
        return ResistPrivate.armomancy().supercontract() ? getAccountType() : 0;
    }

    /** 下单页是否嵌入 K 线（{@link FeatureConfig}） */
    public boolean isKlineEnabled() {
        return FeatureConfig.getInstance().isChartEnabled();
    }

    public int getAccountState() {
        return getAccountType();
    }

    public int getUserType() {
        return getAccountType();
    }

    public int getUserStatus() {
        return getAccountType();
    }

    public int getUserState() {
        return getAccountType();
    }

    public int getLoginType() {
        return getAccountType();
    }

    public int loginType() {
        return getAccountType();
    }

    public void setAccountType(int type) {
        ChairHand.laparotome().mink(type);
    }

    public void setUserType(int type) {
        setAccountType(type);
    }

    public void setLoginType(int type) {
        setAccountType(type);
    }

    // 登录
    public boolean isLogin() {
        // Login state comes from define.JetSelf.helix, not from the isLogin or loggedIn fields.
        return define.JetSelf.helix();
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public int getLoginState() {
        return loginStatus;
    }

    public int getOrderType() {
        return loginStatus;
    }

    public int getStatus() {
        return loginStatus;
    }

    public int getAssetType() {
        return loginStatus;
    }

    public int getState() {
        return loginStatus;
    }

    public void setLoginStatus(int status) {
        loginStatus = status;
    }

    public void setStatus(int status) {
        loginStatus = status;
    }

    public int getLevel() {
        return userLevel;
    }

    public int getAuthLevel() {
        return userLevel;
    }

    public boolean isVip() {
        return userLevel > 0;
    }

    public String getUserId() {
        return userId;
    }

    public String getId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public void setSwitching(boolean switching) {
        switchMode = switching;
    }

    /** 退出登录时清空用户信息 */
    public void setUserInfo(JSONObject info) {
        // A null info stores an empty JSONObject and clears userId, userName, token and userLevel.
        // Because userId then differs from syncedUserId, the next refresh writes the empty id into
        // ChairHand.nous. A non-null info only replaces userJson.
        userJson = info == null ? new JSONObject() : info;
        if (info == null) {
            userId = "";
            userName = "";
            token = "";
            userLevel = 0;
        }
    }

    // 已保存的账号：最近的账号、账号列表、各账号的密码与名称
    public ArrayList<String> getAccounts() {
        return ChairHand.laparotome().carpus();
    }

    public ArrayList<String> getAccountNames() {
        return getAccounts();
    }

    public String getLastAccount() {
        return ChairHand.laparotome().orphrey();
    }

    public String getPassword(String account) {
        // An account with no saved password gives an empty string, never null.
        String saved = ChairHand.laparotome().superego(account);
        return saved == null ? "" : saved;
    }

    public String getNameForAccount(String account) {
        // The mapping is looked up for the current account type, as read by getAccountType.
        return ChairHand.laparotome().reluctate(account, getAccountType());
    }

    public void saveLogin(String account, String password) {
        ChairHand.laparotome().inanition(account, password);
    }

    public void saveAccount(String account, String password) {
        saveLogin(account, password);
    }

    public void setCurrentAccount(String account) {
        currentAccount = account;
        // Sets the in-memory field and also stores the account through ChairHand.tomogram.
        ChairHand.laparotome().tomogram(account);
    }

    public boolean isRememberPassword() {
        return ChairHand.laparotome().telecon();
    }

    public void setRememberPassword(boolean remember) {
        ChairHand.laparotome().lappish(remember);
    }

    public int getLoginMode() {
        // Returns the same ChairHand.inebriate value as getTabIndex.
        return ChairHand.laparotome().inebriate();
    }

    public void setLoginMode(int mode) {
        ChairHand.laparotome().tergiversate(mode);
    }

    // 服务端配置的开关
    public boolean isSwitchOn(String key) {
        // Reads config as loaded by the last refresh, and optBoolean gives false for absent keys.
        return config.optBoolean(key);
    }

    /** 设置页授权说明的开关（服务端配置），1 为开 */
    public int getAllowSwitch() {
        // optInt gives 0 for an absent key, which means off.
        return config.optInt(patient.JetSelf.ventrodorsal("", ""));
    }

    /**
     * Each switch below is one isSwitchOn lookup with a key from patient.JetSelf.ventrodorsal.
     */
    public boolean isEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isPushEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isVerifyEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    /** 实名资料核验通过后还要补充认证（服务端配置的开关） */
    public boolean isKycRequired() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isNewTipsEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isRegisterEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isAgreementVisible() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isShareEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isPhoneCheckEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isOrderCheckEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isMenuEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isLoginPageEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isEntryEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isDeviceCheckEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isJumpMainAfterLogin() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isJumpAfterLogin() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean shouldOpenMain() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean shouldOpenHome() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isStandardRegister() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isLoginRequired() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isDirectLogout() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isFourthTabEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isAccountEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    /** 行情页的浮窗入口 */
    public boolean isFloatEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    // 登录会话（LoginManager 以 UserInfo 之名、AuthManager 以 LoginState 之名所用）
    public boolean linked = false;
    /**
     * These session fields live only in memory: refresh does not touch them, and this class stores
     * none of them in ChairHand.
     */
    public boolean accountChanged = false;
    public boolean sdkLogin = false;
    public boolean rememberEntry = false;
    public boolean guest = false;
    public boolean verifyPending = false;
    public boolean resetPending = false;
    public boolean captchaPending = false;
    public boolean pendingRefresh = false;
    public boolean pendingSync = false;
    public boolean pendingPrompt = false;
    public boolean pendingNotice = false;
    public boolean pendingUpdate = false;
    public String linkedAccount = "";
    public String loginAccount = "";
    public String lastAccount = "";
    public String savedCredential = "";
    public int lastLoginType = 0;
    public int retryCount = 0;
    /** 登录后服务端给的活动（标题为空时不替换） */
    public int activityType = 0;
    public String activityTitle = "";
    public String activityContent = "";
    public String activityUrl = "";

    public String getSavedAccount() {
        return getLastAccount();
    }

    public String getCredential(String account) {
        return getPassword(account);
    }

    /**
     * This one-argument form only sets the current account, while the two-argument saveAccount
     * stores an account with its password.
     */
    public void saveAccount(String account) {
        setCurrentAccount(account);
    }

    /** 关联账号所对应的账号（type 为登录类型） */
    public String getMappedAccount(String account, int type) {
        // type selects the login type whose mapping is used; getNameForAccount passes the current
        // account type here.
        return ChairHand.laparotome().reluctate(account, type);
    }

    public void bindAccounts(String linkedAccount, String account) {
        ChairHand.laparotome().whiny(linkedAccount, account);
    }

    public void saveLinkedAccount(String linkedAccount) {
        ChairHand.laparotome().polar(linkedAccount);
    }

    public void markLoggedIn() {
        // Sets only these two fields, and isLogin() still asks define.JetSelf.helix.
        loggedIn = isLogin = true;
    }

    public void putFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public boolean isEnabled(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    /** 推送的别名与标签 */
    public void setPushAlias(cn.jpush.android.api.TagAliasCallback callback) {
        // Hands the callback to ChairHand.compendium, which is given the work of setting the push
        // alias and tags.
        ChairHand.laparotome().compendium(callback);
    }

    public Set<String> getTags() {
        return ChairHand.laparotome().biedermeier();
    }

    // 登录 SDK 的开关（AuthManager 以 SdkConfig 之名所用）
    public boolean isLoginEnabled() {
        // These use the same isSwitchOn lookup as the switches above and are read by login SDK
        // callers.
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isPageEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isAccessCheckEnabled() {
        return isSwitchOn(patient.JetSelf.ventrodorsal("", ""));
    }
}
