/*
 * Builds and keeps current the screen that shows a guest panel or an account panel, two menu lists
 * with badges, and a header with balance and deposit tips. The view tree is inflated once, by the
 * host constructor or by onCreateView when rootView is still null. initViews looks up every view
 * before loadData and onViewReady run. loadData subscribes to event streams that rebuild menus and
 * the account view. onResume and onHiddenChanged re-run the account, presenter and balance
 * refreshes. Three account-API requests share fields hasRedTips, hasOrderTips and their in-flight
 * flags, and refreshMenus redraws every badge from those fields.
 */
package leave;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import atmosphere.EventConsumer;

import block.animal.marry.museum.DailyCapability;

import collective.soup.they.they.UserInfoView;

import detail.MenuHelper;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import management.unusual.historical.eastern.RealHeadView;

import org.json.JSONException;
import org.json.JSONObject;

import propose.effort.approach.Wallet;

import sell.LoadingPopup;

/**
 * Also serves as the click listener for the guest buttons and the three title buttons, and onClick
 * tells them apart by view id; menu rows get their own anonymous listeners instead.
 */
public class MeFragment extends girl.BaseTipsFragment implements View.OnClickListener {
    
    /**
     * Set by the host constructor or filled lazily by getHostActivity from getActivity();
     * requestBalance, requestWalletInfo and requestOrderInfo return without sending anything while
     * it is null.
     */
    public sake.BaseActivity host;
    /**
     * Log tag passed to production.Log.debug and Log.i in this class.
     */
    public String TAG = patient.Strings.decode("", "");
    
    /**
     * Holds the vertical menu rows; inflateMenus clears it and re-adds one row per item on every
     * rebuild.
     */
    public LinearLayout linearLayout;
    /**
     * Holds the horizontal grid items; inflateHorizontalMenus clears and refills it the same way.
     */
    public LinearLayout hLinearLayout;
    //账号相关
    public int accountType = 0;
    
    //菜单列表
    public comprehensive.MenuGroup menuGroup;
    
    /**
     * Reassigned twice in initViews, first to the vertical lookup result and then to the
     * horizontal one, so after initViews it holds the horizontal groups; refreshMenus uses a local
     * list instead.
     */
    public ArrayList<comprehensive.MenuGroup> menuGroups;
    /**
     * Shared by every menu item's click handler, which calls open with the host activity, the item
     * and a back-button title.
     */
    public MenuHelper menuHelper;
    
    /**
     * The single popup shared by showTipsPopup and showWalletTips; every dismissal also sets it to
     * null, so null means no tip is showing and the next call builds a new one.
     */
    public overcome.TipsPopup tipsPopup;
    /**
     * Last tips flag read from requestWalletInfo; it decides the red dot on the login-gated menu
     * item and is reset to false by both refresh events in loadData.
     */
    public boolean hasRedTips = false;
    //title的tips
    public TextView titleLeftTips;
    /**
     * Message-count dot in the title bar, toggled by updateCounterView and hidden at once when the
     * message button is tapped.
     */
    public TextView redCountView;
    
    //guest
    public View guestLayout;
    /**
     * Guest-panel title text, filled in by updateLoginTips.
     */
    public TextView tipsTitleView;
    public TextView titleView;
    public TextView subTitleView;
    /**
     * Its label and action depend on loggedIn: login when the flag is true, add-account when it is
     * false.
     */
    public TextView button1;
    /**
     * Mirrors button1 with its roles swapped, so one of the two buttons always offers login.
     */
    public TextView button2;
    /**
     * Cached by updateLoginTips; onClick reads this cached value, so the buttons act on the flag
     * as it stood at the last updateLoginTips call.
     */
    public boolean loggedIn = false;
    
    /**
     * Account panel, shown instead of guestLayout whenever refreshAccountView finds a non-zero
     * account type.
     */
    public View realLayout;
    
    //予留高度的view
    public View statusViewHeight;
    /**
     * Shows the account-mode title, opens the account dialog when tapped, and its view tree
     * observer hosts the one-shot listener from addLayoutListener.
     */
    public TextView titleLeftButton;
    public ImageView titleRightButton;
    public ImageView rightButton2;
    
    /**
     * Shows the account name and KYC and account status; updateRealStatus and the account event
     * only touch it when it is non-null.
     */
    public UserInfoView realUserLayout;
    /**
     * Hidden whenever an account refresh arrives without a pending bind or the account type is 0;
     * onAccountChanged feeds it the new mode otherwise.
     */
    public DailyCapability realStatusLayout;
    /**
     * Header view showing balance, wallet type and deposit tips; most balance and tips updates
     * skip it when null.
     */
    public RealHeadView realHeadView;
    
    /**
     * Created by showAuthDialog; the account refresh event reads its switched flag, shows the
     * success toast once and then drops the reference.
     */
    public LoadingPopup loadingPopup;
    
    /**
     * Its visibility doubles as the busy flag in showAuthDialog: while it is visible a second
     * switch is not started.
     */
    public View loadingProgressLayout;
    public View loadingFinishLayout;
    
    //顶部背景
    public ImageView topBackground;
    
    //是否是创建的
    public boolean created = false;
    /**
     * 用于更新余额
     */
    public child.JetSelf balanceView = null;
    
    /**
     * Created in initViews with the host activity; refreshPresenter is the only caller that drives
     * it.
     */
    public counselor.JetSelf menuPresenter = null;
    
    /**
     * Leaves rootView unset, so onCreateView inflates the layout and runs initViews on first
     * display.
     */
    public MeFragment() {
    }
    
    /**
     * Inflates and initializes the views at construction time using the given activity as context;
     * onCreateView then finds rootView set and skips a second inflation.
     */
    public MeFragment(sake.BaseActivity host) {
        if (!created) {
            this.host = host;
            // Inflated with a null parent because the view is only attached later, when
            // onCreateView returns it.
            rootView = LayoutInflater.from(host).inflate(getLayoutId(), null);
            initViews();
        }
    }
    
    /**
     * Runs only when the account panel exists and the account type is 1; it fires three
     * independent requests, each of which guards itself with its own in-flight flag, so repeated
     * calls do not stack up requests.
     */
    public void refreshBalance() {
        if (realUserLayout != null && data.UserManager.getInstance().getAccountType() == 1) {
            requestWalletInfo();
            requestOrderInfo();
            requestBalance();
        }
    }
    
    @Override
    public void trackPage() {
        //页面统计用的
        recover.Tracker.getInstance().trackPage(spread.Session.getInstance().pageName(0));
    }
    
    /**
     * Chooses between two sets of guest texts from one stored flag; the subtitle is the same in
     * both branches, and the button labels swap so that onClick can mirror them using loggedIn.
     */
    public final void updateLoginTips() {
        loggedIn = data.UserManager.getInstance().getBoolean(patient.Strings.decode("", ""), false);
        if (loggedIn) {
            //已经登录
            tipsTitleView.setText(advantage.Res.getString(R.string.menu_title_tips1));
            button1.setText(advantage.Res.getString(R.string.btn_login));
            button2.setText(advantage.Res.getString(R.string.guide_open_account));
            titleView.setText(advantage.Res.getString(R.string.menu_guest_title1));
            subTitleView.setText(advantage.Res.getString(R.string.menu_title_sub1));
        } else {
            //未登录
            tipsTitleView.setText(advantage.Res.getString(R.string.menu_title_tips2));
            button1.setText(advantage.Res.getString(R.string.btn_add_account));
            button2.setText(advantage.Res.getString(R.string.btn_login));
            titleView.setText(advantage.Res.getString(R.string.menu_guest_title2));
            subTitleView.setText(advantage.Res.getString(R.string.menu_title_sub1));
        }
    }
    
    /**
     * Must run before updateLoginTips is ever called, because it looks up the text views that
     * method writes; it also forces the guest panel visible until refreshAccountView decides
     * otherwise.
     */
    public final void initGuestView(View view) {
        guestLayout = view.findViewById(R.id.guest_layout);
        tipsTitleView = (TextView) view.findViewById(R.id.tips_title_view);
        titleView = (TextView) view.findViewById(R.id.title_view);
        subTitleView = (TextView) view.findViewById(R.id.sub_title_view);
        button1 = (TextView) view.findViewById(R.id.button1);
        button2 = (TextView) view.findViewById(R.id.button2);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        updateLoginTips();
        guestLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * Kept in a field so the anonymous listener can pass itself to removeOnGlobalLayoutListener
     * after its first callback.
     */
    public ViewTreeObserver.OnGlobalLayoutListener mainLayoutListener;
    
    /*
        避免view多次销毁创建,在resume 和hidden change里面添加监听
     */
    public final void addLayoutListener() {
        // Account type 0 gets no title tips popup.
        if (data.UserManager.getInstance().getAccountType() == 0) {
            return;
        }
        boolean isLogin = data.UserManager.getInstance().getBoolean(patient.Strings.decode("", ""), false);
        // Registers only while the stored flag is false and the fragment is visible; since
        // onResume and onHiddenChanged both call this, each visible transition can add one more
        // one-shot listener.
        if (!isLogin && !isHidden()) {
            mainLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Waits for a layout pass so the anchor views are measured before the popup
                    // attaches; with skipTips true, showTipsPopup only dismisses any open popup.
                    showTipsPopup(true_.AccountApi.skipTips);
                    // Removing the listener right after the first callback keeps the popup from
                    // being rebuilt on every later layout pass.
                    titleLeftButton.getViewTreeObserver().removeOnGlobalLayoutListener(MeFragment.this.mainLayoutListener);
                }
            };
            titleLeftButton.getViewTreeObserver().addOnGlobalLayoutListener(mainLayoutListener);
        }
    }
    
    /**
     * Each in-flight flag is set just before its request and cleared in both onSuccess and
     * onError, so at most one request of each kind runs at a time.
     */
    public boolean requestingAccount = false;
    /**
     * Last order-tips result computed in requestOrderInfo; reset by both refresh events.
     */
    public boolean hasOrderTips = false;
    public boolean requestingOrder = false;
    public boolean requestingBalance = false;
    
    /**
     * Subscribes to five event streams, each delivered on the main thread and registered through
     * addDisposable; onCreateView calls this on every view creation, so every call adds a fresh
     * set of subscriptions.
     */
    @Override
    public void loadData() {
        // Any menu item event just re-applies the stored balance visibility through onDataRefresh.
        addDisposable(gradually.Rx.getInstance().observe(patient.Strings.decode("", ""), medical.MenuItem.class)
                .observeOn(previous.Schedulers.mainThread())
                .subscribe(new EventConsumer<medical.MenuItem>() {
                    @Override
                    public void onEvent(medical.MenuItem item) throws Exception {
                        onDataRefresh();
                    }
                }));
        // On this event the account status is redrawn and the balance view forced to fetch; both
        // steps are skipped once the fragment is no longer added, since the views may be detached.
        addDisposable(gradually.Rx.getInstance().observe(patient.Strings.decode("", ""), Boolean.class)
                .observeOn(previous.Schedulers.mainThread())
                .subscribe(new EventConsumer<Boolean>() {
                    @Override
                    public void onEvent(Boolean value) throws Exception {
                        production.Log.debug(patient.Strings.decode("", ""), patient.Strings.decode("", "") + isAdded() + patient.Strings.decode("", "") + spread.Session.getInstance().accountInfo.getString(patient.Strings.decode("", "")));
                        if (realUserLayout != null && isAdded()) {
                            realUserLayout.setAccountStaus();
                        }
                        if (balanceView != null && isAdded()) {
                            balanceView.fetch(true);
                        }
                    }
                }));
        // Main account refresh: with a true value it clears the badge state and rebuilds menus and
        // the account view, then handles a pending bind, a finished switch and the presenter.
        addDisposable(gradually.Rx.getInstance().observeLatest(patient.Strings.decode("", ""), Boolean.class)
                .observeOn(previous.Schedulers.mainThread())
                .subscribe(new EventConsumer<Boolean>() {
                    @Override
                    public void onEvent(Boolean isRefresh) throws Exception {
                        production.Log.debug(TAG, patient.Strings.decode("", "") + data.UserManager.getInstance().getAccountType());
                        
                        //刷新账号的页面信息
                        if (isRefresh) {
                            // Both flags are cleared before refreshMenus so the menus redraw
                            // without stale dots; they only come back when requestWalletInfo or
                            // requestOrderInfo answer again.
                            hasRedTips = false;
                            hasOrderTips = false;
                            if (realHeadView != null) {
                                realHeadView.setDepositTipsView(false, 0);
                            }
                            refreshMenus();
                            refreshAccount(MeFragment.this);
                        }
                        
                        // bindingAccount is set by showAuthDialog and consumed here: the asset
                        // tips show only for account type 2 while visible, the wallet is reset to
                        // NORMAL, and the flag is cleared so this runs once per bind.
                        if (data.UserManager.getInstance().bindingAccount) {
                            if (isVisible()) {
                                if (data.UserManager.getInstance().getAccountType() == 2) {
                                    showAssetTips(getHost(MeFragment.this), realHeadView);
                                }
                            }
                            if (realHeadView != null) {
                                realHeadView.setWalletType(Wallet.WalletType.NORMAL);
                            }
                            data.UserManager.getInstance().bindingAccount = false;
                        } else {
                            // With no bind pending the status strip is hidden, even when isRefresh
                            // was false.
                            realStatusLayout.setVisibility(View.GONE);
                        }
                        
                        // The switched flag is read and cleared and the popup reference dropped,
                        // so the success toast appears once per switch.
                        if (loadingPopup != null && loadingPopup.switched) {
                            refreshTitle(MeFragment.this);
                            loadingPopup.switched = false;
                            loadingPopup = null;
                        }
                        if (isCurrentPage()) refreshPresenterOf(MeFragment.this);
                    }
                }));
        // Lighter refresh that redraws balance visibility, deposit tip and menus but, unlike the
        // stream above, does not touch the account view.
        addDisposable(gradually.Rx.getInstance().observe(patient.Strings.decode("", ""), Boolean.class)
                .observeOn(previous.Schedulers.mainThread())
                .subscribe(new EventConsumer<Boolean>() {
                    @Override
                    public void onEvent(Boolean refreshAccount) throws Exception {
                        if (refreshAccount) {
                            production.Log.debug(TAG, patient.Strings.decode("", ""));
                            if (realHeadView != null) {
                                realHeadView.setBalanceVisible(data.UserManager.getInstance().getBoolean(patient.Strings.decode("", ""), true));
                                realHeadView.setDepositTipsView(false, 0);
                            }
                            hasRedTips = false;
                            hasOrderTips = false;
                            refreshMenus();
                        }
                        
                    }
                }));
        
        // Any value on this stream, true or false, just triggers requestBalance.
        addDisposable(gradually.Rx.getInstance().observeLatest(patient.Strings.decode("", ""), Boolean.class)
                .observeOn(previous.Schedulers.mainThread())
                .subscribe(new EventConsumer<Boolean>() {
                    @Override
                    public void onEvent(Boolean eventRefresh) throws Exception {
                        //余额账户，自动刷新了
                        requestBalance();
                    }
                }));
    }
    
    /**
     * Guards run in order: account type 1, a host activity, a non-empty API token, and no balance
     * request already in flight; failing any one returns silently.
     */
    public void requestBalance() {
        production.Log.print(patient.Strings.decode("", "") + data.UserManager.getInstance().getAccountType());
        if (data.UserManager.getInstance().getAccountType() == 1) {
            if (host == null) return;
            if (TextUtils.isEmpty(true_.AccountApi.getToken())) return;
            if (requestingBalance) return;
            requestingBalance = true;
            true_.AccountApi api = new true_.AccountApi(host);
            // The currency sent with the request comes from the deposit_crypto_ut string resource.
            String currency = advantage.Res.getString(R.string.deposit_crypto_ut);
            api.requestBalance(context, currency, new data.ApiCallback() {
                @Override
                public void onSuccess(Object params) {
                    // Cleared before the response is used, so a failure while updating the header
                    // cannot block the next request.
                    requestingBalance = false;
                    // The callback result is treated as a JSONObject here, unlike requestTips
                    // whose result is read as a String.
                    JSONObject jsonObject = (JSONObject) params;
                    if (realHeadView != null) {
                        realHeadView.setBalanceUt(jsonObject);
                        realHeadView.setBalanceVisible(data.UserManager.getInstance().getBoolean(patient.Strings.decode("", ""), true));
                    }
                }
                
                @Override
                public void onError(String errorCode, String msg) {
                    requestingBalance = false;
                }
            });
        }
    }
    
    /**
     * Rebuilds the horizontal grid from scratch: one inflated item per menu entry, tagged with the
     * entry's tag string, which also picks the icon; badges are recomputed from the current flags
     * each time, which is why every badge change goes through refreshMenus.
     */
    public final void inflateHorizontalMenus(final sake.BaseActivity host, final MenuHelper helper, List<medical.MenuItem> list) {
        hLinearLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final medical.MenuItem iterationItem = list.get(i);
            View view = LayoutInflater.from(hLinearLayout.getContext())
                    .inflate(R.layout.item_me_gride_view, hLinearLayout, false);
            //标题
            TextView titleView = view.findViewById(R.id.item_title);
            titleView.setText(iterationItem.getString(patient.Strings.decode("", "")));
            final TextView redTips = view.findViewById(R.id.item_red_tips);
            final TextView newTips = view.findViewById(R.id.item_new_tips);
            String tag = iterationItem.getString(patient.Strings.decode("", ""));
            view.setTag(tag);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fast taps are dropped before any navigation happens.
                    if (define.Guard.isFastClick()) return;
                    //跳转到相应的activity
                    String title = advantage.Res.getString(R.string.btn_back);
                    helper.open(host, iterationItem, title);
                    
                    // For one particular item, the first tap stores a flag and rebuilds the menus
                    // so its badge changes; later taps see the flag already set and skip the
                    // rebuild.
                    if (iterationItem.getString(patient.Strings.decode("", "")).equals(patient.Strings.decode("", ""))) {
                        if (!data.UserManager.getInstance().getBoolean(patient.Strings.decode("", ""), false)) {
                            data.UserManager.getInstance().putBoolean(patient.Strings.decode("", ""), true);
                            //更新界面
                            refreshMenus();
                        }
                    }
                }
            });
            //图标
            ImageView imageView = view.findViewById(R.id.item_icon);
            // Unknown tags fall back to the default icon inside iconFor.
            String iconName = iconFor(tag);
            imageView.setImageBitmap(file.Images.loadBitmap(advantage.Res.getContext(), iconName));
            
            hLinearLayout.addView(view);
            //默认都不显示
            newTips.setVisibility(View.GONE);
            // First badge rule: for the login-gated item, a stored flag chooses between the
            // hasRedTips dot and a config-enabled new label; every other item has its dot hidden
            // here.
            if (iterationItem.getString(patient.Strings.decode("", "")).equals(patient.Strings.decode("", ""))) {
                boolean isLogin = data.UserManager.getInstance().getBoolean(patient.Strings.decode("", ""), false);
                if (isLogin) {
                    //检查是否显示红点
                    if (hasRedTips) {
                        redTips.setVisibility(View.VISIBLE);
                    } else {
                        redTips.setVisibility(View.GONE);
                    }
                } else {
                    if (data.AppConfig.getInstance().isNewTipsEnabled()) {
                        //显示new
                        newTips.setText(advantage.Res.getString(R.string.system_activity_new_title));
                        newTips.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                redTips.setVisibility(View.GONE);
            }
            // Second badge rule, checked on its own after the first, so it can turn on the new
            // label or a dot for items the first rule left hidden.
            if (iterationItem.getString(patient.Strings.decode("", "")).equals(patient.Strings.decode("", ""))) {
                if (data.AppConfig.getInstance().isNewTipsEnabled()) {
                    newTips.setText(patient.Strings.decode("", ""));
                    newTips.setVisibility(View.VISIBLE);
                }
            } else if (iterationItem.getString(patient.Strings.decode("", "")).equals(patient.Strings.decode("", ""))) {
                if (data.UserManager.getInstance().showRedDot) {
                    redTips.setVisibility(View.VISIBLE);
                } else {
                    redTips.setVisibility(View.GONE);
                }
            } else if (iterationItem.getString(patient.Strings.decode("", "")).equals(patient.Strings.decode("", ""))) {
                // Two stored counts are added, e.g. 2 and 3 give 5, which BadgeHelper.showCount
                // writes into the label; a total of 0 or account type 0 leaves the label hidden.
                int total = data.UserManager.getInstance().getInt(patient.Strings.decode("", ""));
                total += data.UserManager.getInstance().getInt(patient.Strings.decode("", ""));
                if (total > 0 && data.UserManager.getInstance().getAccountType() != 0) {
                    newTips.setVisibility(View.VISIBLE);
                    //显示数字红点
                    campus.BadgeHelper.showCount(total, newTips);
                }
            }
        }
    }
    
    /**
     * Runs right after loadData in each onCreateView; it replaces balanceView with a new instance
     * every time, which the event handlers and the resume and hidden paths then use.
     */
    @Override
    public void onViewReady() {
        trackPage();
        updateCounterView();
        balanceView = new child.JetSelf(getActivity());
        refreshMenus();
    }
    
    /**
     * 状态栏高度补充
     */
    public final void adjustStatusHeight() {
        // Sets the spacer's height to the status-bar height so the content below starts under the
        // status bar instead of behind it.
        ViewGroup.LayoutParams params = statusViewHeight.getLayoutParams();
        params.height = stroke.ScreenUtil.getInstance().getStatusBarHeight(statusViewHeight);
        statusViewHeight.setLayoutParams(params);
    }
    
    /**
     * Order matters: all views are looked up and accountType cached before initGuestView and
     * initRealView use them, and menuPresenter and menus use getHostActivity, which falls back to
     * getActivity when host is unset.
     */
    @Override
    public void initViews() {
        linearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout);
        hLinearLayout = (LinearLayout) rootView.findViewById(R.id.h_linearLayout);
        // Cached once here; refreshAccountView re-reads it, while setDemoMode and updateRealStatus
        // rely on this cached value.
        accountType = data.UserManager.getInstance().getAccountType();
        titleRightButton = (ImageView) rootView.findViewById(R.id.title_right_btn);
        rightButton2 = (ImageView) rootView.findViewById(R.id.title_right_btn2);
        redCountView = (TextView) rootView.findViewById(R.id.item_redcount);
        titleLeftButton = (TextView) rootView.findViewById(R.id.title_left_btn);
        titleLeftTips = (TextView) rootView.findViewById(R.id.title_left_tips);
        statusViewHeight = rootView.findViewById(R.id.statu_view_height);
        
        loadingProgressLayout = rootView.findViewById(R.id.loading_progress_layout);
        loadingFinishLayout = rootView.findViewById(R.id.loading_finish_layout);
        
        topBackground = (ImageView) rootView.findViewById(R.id.top_background);
        
        titleRightButton.setOnClickListener(this);
        rightButton2.setOnClickListener(this);
        this.titleLeftButton.setOnClickListener(this);
        // initGuestView calls updateLoginTips, so the guest views must be found in that method
        // before anything else writes to them.
        initGuestView(rootView);
        initRealView(rootView);
        menuPresenter = new counselor.JetSelf(getHostActivity());
        
        menuHelper = new MenuHelper();
        menuGroup = new comprehensive.MenuGroup();
        //垂直
        menuGroups =
                MenuHelper.findGroups(menuGroup, patient.Strings.decode("", ""));
        
        // Only the first matching group is used; when no group matches, the vertical list stays
        // empty.
        if (menuGroups.size() > 0) {
            comprehensive.MenuGroup verticalGroup = menuGroups.get(0);
            List<medical.MenuItem> menuItems = verticalGroup.getItems();
            inflateMenus(getHostActivity(), menuHelper, menuItems);
        }
        
        //横向
        menuGroups = MenuHelper.findGroups(menuGroup, patient.Strings.decode("", ""));
        // Same lookup with the horizontal key, again taking only the first group.
        if (menuGroups.size() > 0) {
            comprehensive.MenuGroup menuGroup = menuGroups.get(0);
            List<medical.MenuItem> menuItems = menuGroup.getItems();
            inflateHorizontalMenus(getHostActivity(), menuHelper, menuItems);
        }
        //自动适配状态栏高度
        adjustStatusHeight();
    }
    
    /**
     * Same rebuild as inflateHorizontalMenus for the vertical list, with a negative top margin on
     * every row after the first and one extra badge rule at the end.
     */
    public final void inflateMenus(sake.BaseActivity host, final MenuHelper helper, List<medical.MenuItem> list) {
        linearLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final medical.MenuItem iterationItem = list.get(i);
            View view = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.item_me_fragemt, linearLayout, false);
            //标题
            TextView titleView = view.findViewById(R.id.item_title);
            titleView.setText(iterationItem.getString(patient.Strings.decode("", "")));
            final TextView redTips = view.findViewById(R.id.item_red_tips);
            final TextView newTips = view.findViewById(R.id.item_new_tips);
            String tag = iterationItem.getString(patient.Strings.decode("", ""));
            
            view.setTag(tag);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (define.Guard.isFastClick()) return;
                    //跳转到相应的activity
                    String title = advantage.Res.getString(R.string.btn_back);
                    helper.open(host, iterationItem, title);
                    if (iterationItem.getString(patient.Strings.decode("", "")).equals(patient.Strings.decode("", ""))) {
                        if (!data.UserManager.getInstance().getBoolean(patient.Strings.decode("", ""), false)) {
                            data.UserManager.getInstance().putBoolean(patient.Strings.decode("", ""), true);
                            //更新界面
                            refreshMenus();
                        }
                    }
                }
            });
            //图标
            ImageView imageView = view.findViewById(R.id.item_icon);
            String iconName = iconFor(tag);
            imageView.setImageBitmap(file.Images.loadBitmap(advantage.Res.getContext(), iconName));
            
            if (i == 0) {
                linearLayout.addView(view);
            } else {
                // Inflating with the LinearLayout as root and attachToRoot false gives the view
                // LinearLayout.LayoutParams, which is what makes this cast valid.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                // Rows after the first overlap the one above by 6 dp; density 3.0 gives -18 px,
                // and density 2.75 gives -16.5, which the cast truncates to -16.
                params.topMargin = (int) (stroke.ScreenUtil.getInstance().getDensity(host) * -6);
                linearLayout.addView(view, params);
            }
            //默认都不显示
            newTips.setVisibility(View.GONE);
            // First badge rule, identical to the horizontal list: a login-gated dot from
            // hasRedTips, or a config-enabled new label.
            if (iterationItem.getString(patient.Strings.decode("", "")).equals(patient.Strings.decode("", ""))) {
                boolean isLogin = data.UserManager.getInstance().getBoolean(patient.Strings.decode("", ""), false);
                if (isLogin) {
                    //检查是否显示红点
                    if (hasRedTips) {
                        redTips.setVisibility(View.VISIBLE);
                    } else {
                        redTips.setVisibility(View.GONE);
                    }
                } else {
                    if (data.AppConfig.getInstance().isNewTipsEnabled()) {
                        //显示new
                        newTips.setText(advantage.Res.getString(R.string.system_activity_new_title));
                        newTips.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                redTips.setVisibility(View.GONE);
            }
            // Second rule chain, evaluated separately and able to override what the first rule
            // set.
            if (iterationItem.getString(patient.Strings.decode("", "")).equals(patient.Strings.decode("", ""))) {
                if (data.AppConfig.getInstance().isNewTipsEnabled()) {
                    newTips.setText(patient.Strings.decode("", ""));
                    newTips.setVisibility(View.VISIBLE);
                }
            } else if (iterationItem.getString(patient.Strings.decode("", "")).equals(patient.Strings.decode("", ""))) {
                if (data.UserManager.getInstance().showRedDot) {
                    redTips.setVisibility(View.VISIBLE);
                } else {
                    redTips.setVisibility(View.GONE);
                }
            } else if (iterationItem.getString(patient.Strings.decode("", "")).equals(patient.Strings.decode("", ""))) {
                // Sums two stored counts into a numeric badge, e.g. 1 and 4 show 5; a total of 0
                // or account type 0 shows nothing.
                int total = data.UserManager.getInstance().getInt(patient.Strings.decode("", ""));
                total += data.UserManager.getInstance().getInt(patient.Strings.decode("", ""));
                if (total > 0 && data.UserManager.getInstance().getAccountType() != 0) {
                    newTips.setVisibility(View.VISIBLE);
                    //显示数字红点
                    campus.BadgeHelper.showCount(total, newTips);
                }
            } else if (iterationItem.getString(patient.Strings.decode("", "")).equals(patient.Strings.decode("", ""))) {
                // Extra vertical-only rule: one stored count shows a plain red dot, with no
                // number, when positive and the account type is non-zero.
                int total = data.UserManager.getInstance().getInt(patient.Strings.decode("", ""));
                if (total > 0 && data.UserManager.getInstance().getAccountType() != 0) {
                    redTips.setVisibility(View.VISIBLE);
                } else {
                    redTips.setVisibility(View.GONE);
                }
            }
        }
    }
    
    /**
     * Always stores the flag, but only changes the title and background when the cached
     * accountType is 1; other types keep their current title.
     */
    public void setDemoMode(boolean demoMode) {
        this.isDemo = demoMode;
        //检查账号类型和模式
        if (accountType == 1) {
            //演示账号
            if (demoMode) {
                titleLeftButton.setText(advantage.Res.getString(R.string.me_top_demo_account));
            } else {
                titleLeftButton.setText(advantage.Res.getString(R.string.me_top_demo_title));
            }
            topBackground.setImageBitmap(file.Images.loadBitmap(advantage.Res.getContext(), anything.Drawables.demoBackground));
            topBackground.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Re-applies the stored balance visibility, defaulting to visible, after the base class
     * refresh.
     */
    @Override
    public void onDataRefresh() {
        super.onDataRefresh();
        if (realHeadView != null) {
            realHeadView.setBalanceVisible(data.UserManager.getInstance().getBoolean(patient.Strings.decode("", ""), true));
        }
    }
    
    /**
     * Written by setDemoMode and by the assignment inside refreshAccountView's condition.
     */
    public boolean isDemo;
    
    /**
     * Re-reads the account type and switches between guest and account panels; the title, name and
     * background depend on whether the type is 0, 1 or 2.
     */
    public final void refreshAccountView() {
        accountType = data.UserManager.getInstance().getAccountType();
        Log.i(TAG, patient.Strings.decode("", "") + accountType);
        if (accountType == 0) {
            guestLayout.setVisibility(View.VISIBLE);
            realLayout.setVisibility(View.GONE);
            titleLeftButton.setVisibility(View.GONE);
            // Clearing these three flags for a guest means the pending-deposit tips in
            // requestOrderInfo and onAccountChanged stay off until something sets them again.
            data.UserManager.getInstance().depositPending = false;
            data.UserManager.getInstance().hasDeposited = false;
            data.UserManager.getInstance().promptShown = false;
            updateLoginTips();
            topBackground.setVisibility(View.GONE);
        } else {
            guestLayout.setVisibility(View.GONE);
            realLayout.setVisibility(View.VISIBLE);
            // The stored account name is passed through send.Format.formatAccount before display.
            realUserLayout.nameText.setText(send.Format.formatAccount(data.UserManager.getInstance().accountName));
            titleLeftButton.setVisibility(View.VISIBLE);
            if (accountType == 1) {
                // Assigns the stored setting, which defaults to true when absent, to isDemo and
                // tests it in one step, so isDemo always matches the title chosen.
                if (isDemo = data.UserManager.getInstance().getSetting(patient.Strings.decode("", ""), true)) {
                    titleLeftButton.setText(advantage.Res.getString(R.string.me_top_demo_account));
                } else {
                    titleLeftButton.setText(advantage.Res.getString(R.string.me_top_demo_title));
                }
                //图片
                topBackground.setImageBitmap(file.Images.loadBitmap(advantage.Res.getContext(), anything.Drawables.demoBackground));
                topBackground.setVisibility(View.VISIBLE);
            } else if (accountType == 2) {
                titleLeftButton.setText(advantage.Res.getString(R.string.me_top_real_account));
                // Only account type 2 shows the name-type badge image.
                realUserLayout.nameTypeImage.setImageBitmap(file.Images.loadBitmap(advantage.Res.getContext(), anything.Drawables.realBadge));
                realUserLayout.nameTypeImage.setVisibility(View.VISIBLE);
                topBackground.setImageBitmap(file.Images.loadBitmap(advantage.Res.getContext(), anything.Drawables.realBackground));
                topBackground.setVisibility(View.VISIBLE);
            }
        }
        
        // The header refreshes itself last, after the panel visibility has been decided.
        if (realHeadView != null) {
            realHeadView.refreshView();
        }
    }
    
    /**
     * 更新消息数量显示
     */
    public void updateCounterView() {
        int total = data.UserManager.getInstance().getInt(patient.Strings.decode("", ""));
        if (total > 0 && data.UserManager.getInstance().getAccountType() != 0) {
            redCountView.setVisibility(View.VISIBLE);
        } else {
            redCountView.setVisibility(View.GONE);
        }
    }
    
    /**
     * initViews passes rootView here, so looking up realHeadView on rootView reaches the same tree
     * as view; updateRealStatus relies on accountType, which initViews has already set.
     */
    public final void initRealView(View view) {
        realLayout = view.findViewById(R.id.real_layout);
        realUserLayout = (UserInfoView) view.findViewById(R.id.real_user_layout);
        realStatusLayout = (DailyCapability) view.findViewById(R.id.real_statu_layout);
        realLayout.setVisibility(View.VISIBLE);
        realHeadView = (RealHeadView) rootView.findViewById(R.id.real_head_layout);
        updateRealStatus();
    }
    
    public ViewTreeObserver.OnGlobalLayoutListener walletLayoutListener;
    
    /**
     * Asks whether wallet tips exist for account type 1, using the same host, token and in-flight
     * guards as requestBalance.
     */
    public void requestWalletInfo() {
        production.Log.print(patient.Strings.decode("", "") + data.UserManager.getInstance().getAccountType());
        if (data.UserManager.getInstance().getAccountType() == 1) {
            //请求是否有tips信息
            if (host == null) return;
            if (TextUtils.isEmpty(true_.AccountApi.getToken())) return;
            if (requestingAccount) return;
            requestingAccount = true;
            true_.AccountApi api = new true_.AccountApi(host);
            api.requestTips(new data.ApiCallback() {
                @Override
                public void onSuccess(Object params) {
                    String json = (String) params;
                    production.Log.print(patient.Strings.decode("", "") + json);
                    // Cleared before parsing, so a non-JSON or malformed reply does not block the
                    // next request.
                    requestingAccount = false;
                    // A reply that is not valid JSON is ignored and leaves hasRedTips unchanged; a
                    // JSONException is swallowed with the same effect.
                    if (!result.Json.isJson(json)) return;
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (!jsonObject.isNull(patient.Strings.decode("", ""))) {
                            boolean hasTips = jsonObject.optBoolean(patient.Strings.decode("", ""));
                            // Menus are rebuilt only when the flag actually changes, e.g. false to
                            // true; an unchanged answer costs no rebuild.
                            boolean compare = hasRedTips == hasTips;
                            production.Log.print(patient.Strings.decode("", "") + hasRedTips + patient.Strings.decode("", "") + hasTips + patient.Strings.decode("", "") + compare);
                            if (!compare) {
                                hasRedTips = hasTips;
                                refreshMenus();
                            }
                        }
                    } catch (JSONException e) {
                    }
                }
                
                @Override
                public void onError(String errorCode, String msg) {
                    requestingAccount = false;
                }
            });
        }
    }
    
    /**
     * Checks a config switch before anything else, then applies the same guards as the other
     * requests; the reply decides which deposit or order tip the header shows.
     */
    public void requestOrderInfo() {
        if (!data.AppConfig.getInstance().isOrderCheckEnabled()) {
            return;
        }
        production.Log.print(patient.Strings.decode("", "") + data.UserManager.getInstance().getAccountType());
        if (data.UserManager.getInstance().getAccountType() == 1) {
            if (host == null) return;
            if (TextUtils.isEmpty(true_.AccountApi.getToken())) return;
            if (requestingOrder) return;
            requestingOrder = true;
            true_.AccountApi api = new true_.AccountApi(host);
            api.requestOrders(getHostActivity(), new data.ApiCallback() {
                @Override
                public void onSuccess(Object o) {
                    JSONObject jsonObject = (JSONObject) o;
                    production.Log.print(patient.Strings.decode("", "") + jsonObject.toString());
                    requestingOrder = false;
                    try {
                        if (!jsonObject.isNull(patient.Strings.decode("", ""))) {
                            JSONObject object = jsonObject.optJSONObject(patient.Strings.decode("", ""));
                            boolean hasTips = false;
                            // Two counts are added and any positive sum means tips, e.g. 0 and 2
                            // give 2, so tips are on.
                            int price = object.optInt(patient.Strings.decode("", "")) + object.optInt(patient.Strings.decode("", ""));
                            if (price > 0) {
                                hasTips = true;
                            }
                            boolean tipsFlag = object.optBoolean(patient.Strings.decode("", ""));
                            // When deposit tips are disabled, the reply's boolean replaces the
                            // computed result completely.
                            if (data.UserManager.getInstance().depositTipsDisabled) {
                                hasTips = tipsFlag;
                            }
                            production.Log.print(patient.Strings.decode("", "") + hasOrderTips + patient.Strings.decode("", "") + hasTips);
                            hasOrderTips = hasTips;
                            if (realHeadView != null) {
                                if (hasTips) {
                                    realHeadView.tipsText.setEncodeText(R.string.user_info_order_title);
                                    realHeadView.setDepositTipsView(true, 0);
                                } else {
                                    if (data.UserManager.getInstance().depositTipsDisabled) {
                                        realHeadView.setDepositTipsView(false, 0);
                                    } else {
                                        // With no order tips, a pending deposit that has not been
                                        // made compares the stored amount with 5: 3.5 shows title3
                                        // in style 2, while 5 or more shows title2 in style 1.
                                        if (data.UserManager.getInstance().depositPending && !data.UserManager.getInstance().hasDeposited) {
                                            medical.MenuItem item = spread.Session.getInstance().accountInfo;
                                            // Missing account info or an empty amount returns
                                            // early and leaves the header tip as it was.
                                            if (item == null) return;
                                            if (TextUtils.isEmpty(item.getString(patient.Strings.decode("", ""))))
                                                return;
                                            float needDeposit = 5;
                                            float depositAmount = Float.parseFloat(item.getString(patient.Strings.decode("", "")));
                                            if (depositAmount < needDeposit) {
                                                realHeadView.tipsText.setEncodeText(R.string.user_info_order_title3);
                                                realHeadView.setDepositTipsView(true, 2);
                                            } else {
                                                realHeadView.tipsText.setEncodeText(R.string.user_info_order_title2);
                                                realHeadView.setDepositTipsView(true, 1);
                                            }
                                        } else {
                                            realHeadView.setDepositTipsView(false, 0);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    
                    }
                }
                
                @Override
                public void onError(String errorCode, String msg) {
                    // Only the flag is cleared on error; the header and hasOrderTips keep their
                    // previous values.
                    requestingOrder = false;
                }
            });
        }
    }
    
    /**
     * Compares the tag against eight strings in order and returns the first match; a tag matching
     * none gets iconDefault, the same icon as the first case.
     */
    public final String iconFor(String tag) {
        if (tag.equals(patient.Strings.decode("", ""))) {
            return anything.Drawables.iconDefault;
        } else if (tag.equals(patient.Strings.decode("", ""))) {
            return anything.Drawables.iconSecond;
        } else if (tag.equals(patient.Strings.decode("", ""))) {
            return anything.Drawables.iconThird;
        } else if (tag.equals(patient.Strings.decode("", ""))) {
            return anything.Drawables.iconFourth;
        } else if (tag.equals(patient.Strings.decode("", ""))) {
            return anything.Drawables.iconFifth;
        } else if (tag.equals(patient.Strings.decode("", ""))) {
            return anything.Drawables.iconSixth;
        } else if (tag.equals(patient.Strings.decode("", ""))) {
            return anything.Drawables.iconSeventh;
        } else if (tag.equals(patient.Strings.decode("", ""))) {
            return anything.Drawables.iconEighth;
        } else {
            return anything.Drawables.iconDefault;
        }
    }
    
    @Override
    public void onClick(View v) {
        // The id is read before the fast-click check, and a fast repeat tap on any button is
        // dropped.
        int vid = v.getId();
        if (define.Guard.isFastClick()) return;
        // button1 and button2 swap their actions on loggedIn, mirroring the label swap in
        // updateLoginTips.
        if (vid == R.id.button1) {
            if (loggedIn) {
                data.Navigator.showAccountGuide(context, 202, 2);
            } else {
                data.Navigator.openPage(getActivity(), patient.Strings.decode("", ""));
            }
        } else if (vid == R.id.button2) {
            if (loggedIn) {
                data.Navigator.openPage(getActivity(), patient.Strings.decode("", ""));
            } else {
                data.Navigator.showAccountGuide(context, 202, 2);
            }
        } else if (vid == R.id.title_left_btn) {
            openMenuDialog();
        } else if (vid == R.id.title_right_btn2) {
            // The stored count is reset to 0 and the dot hidden at once, so it stays hidden on the
            // next updateCounterView.
            new MenuHelper().openMessages(getActivity());
            data.UserManager.getInstance().putInt(patient.Strings.decode("", ""), 0);
            redCountView.setVisibility(View.GONE);
        } else if (vid == R.id.title_right_btn) {
            data.Navigator.openSettings(getActivity(), patient.Strings.decode("", ""), advantage.Res.getString(R.string.main_menu_item_my), advantage.Res.getString(R.string.system_set_up));
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks that the framework has created this fragment.
        created = true;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only when no view tree exists yet, so a fragment built with the host
        // constructor keeps its tree; loadData and onViewReady still run on every call.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
            initViews();
        }
        loadData();
        onViewReady();
        return rootView;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_me_wrap;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Refresh work runs only when the fragment becomes visible; any exception in it is
        // swallowed so the visibility change itself still completes.
        super.onHiddenChanged(hidden);
        try {
            if (!isHidden()) {
                trackPage();
                addLayoutListener();
                
                if (realHeadView != null) {
                    realHeadView.setBalanceVisible(data.UserManager.getInstance().getBoolean(patient.Strings.decode("", ""), true));
                }
                if (balanceView != null) {
                    balanceView.fetch(false);
                }
                refreshPresenter();
                refreshBalance();
                updateCounterView();
            }
        } catch (Exception e) {
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // refreshAccountView runs first so accountType is current before the balance and presenter
        // refreshes that follow.
        if (!isHidden()) {
            refreshAccountView();
            addLayoutListener();
            if (balanceView != null) {
                balanceView.fetch(false);
            }
            refreshPresenter();
            if (realHeadView != null) {
                realHeadView.setBalanceVisible(data.UserManager.getInstance().getBoolean(patient.Strings.decode("", ""), true));
            }
            refreshBalance();
        }
    }
    
    public final void showSwitchSuccess() {
        showToast(advantage.Res.getString(R.string.switch_success));
    }
    
    /**
     * Opens the account-change dialog; a null selection is ignored, and a selected item whose
     * stored boolean is false starts showAuthDialog.
     */
    public void openMenuDialog() {
        difference.AccountChangeDialog.show(getHostActivity(), new car.OnAccountSelectListener() {
            @Override
            public void onAccountSelected(int position, medical.DataItem item) {
                if (item == null) return;
                if (!item.getBoolean(patient.Strings.decode("", ""))) {
                    showAuthDialog();
                }
            }
        });
    }
    
    /**
     * Shows the wallet tip at most once: when the stored flag is already true it only dismisses
     * any popup, otherwise it shows the tip and then stores the flag.
     */
    public void showWalletTips() {
        boolean useUties = data.UserManager.getInstance().getBoolean(patient.Strings.decode("", ""), false);
        if (useUties) {
            //弹窗不见
            if (tipsPopup != null) {
                tipsPopup.dismiss();
                tipsPopup = null;
            }
            return;
        }
        if (tipsPopup == null) {
            // Reused when showTipsPopup's action chains here, so the same popup object is
            // re-attached from the title anchor to the wallet label.
            tipsPopup = new overcome.TipsPopup(context);
        }
        if (realHeadView != null) {
            TextView anchor = realHeadView.walletLabel;
            // A missing wallet label returns before the flag is stored, so the tip can still be
            // shown on a later call.
            if (anchor == null) return;
            
            tipsPopup.attach(anchor, advantage.Res.getString(R.string.tips_wallet_ut), overcome.TipsPopup.walletStyle);
            tipsPopup.setOnActionListener(new struggle.OnActionListener() {
                @Override
                public void onAction(int action) {
                    if (tipsPopup != null) {
                        tipsPopup.dismiss();
                        tipsPopup = null;
                    }
                }
            });
            if (!tipsPopup.isShowing()) {
                tipsPopup.show();
            }
            data.UserManager.getInstance().putBoolean(patient.Strings.decode("", ""), true);
        }
    }
    
    /**
     * Only account type 1, using the cached accountType, with an account panel present redraws the
     * KYC status.
     */
    public void updateRealStatus() {
        //刷新KYC
        if (realUserLayout != null && accountType == 1) {
            realUserLayout.setKYCStatus();
        }
    }
    
    /**
     * Single entry point for badge updates: it re-runs both group lookups and rebuilds both lists
     * from the current flags.
     */
    public void refreshMenus() {
        //更新微标
        ArrayList<comprehensive.MenuGroup> menuGroups =
                MenuHelper.findGroups(menuGroup, patient.Strings.decode("", ""));
        if (menuGroups.size() > 0) {
            comprehensive.MenuGroup verticalGroup = menuGroups.get(0);
            List<medical.MenuItem> verticalItems = verticalGroup.getItems();
            inflateMenus(getHostActivity(), menuHelper, verticalItems);
        }
        
        menuGroups = MenuHelper.findGroups(menuGroup, patient.Strings.decode("", ""));
        if (menuGroups.size() > 0) {
            comprehensive.MenuGroup menuGroup = menuGroups.get(0);
            List<medical.MenuItem> menuItems = menuGroup.getItems();
            //水平菜单
            inflateHorizontalMenus(getHostActivity(), menuHelper, menuItems);
        }
        
    }
    
    /**
     * skip=true only dismisses; otherwise a stored flag blocks repeat showings, and a popup is
     * built only when none exists, so a visible popup is not replaced.
     */
    public void showTipsPopup(boolean skip) {
        if (skip) {
            if (tipsPopup != null) {
                tipsPopup.dismiss();
                tipsPopup = null;
            }
            return;
        }
        boolean useUties = data.UserManager.getInstance().getBoolean(patient.Strings.decode("", ""), false);
        if (useUties) {
            //弹窗不见
            if (tipsPopup != null) {
                tipsPopup.dismiss();
                tipsPopup = null;
            }
            return;
        }
        if (tipsPopup == null) {
            tipsPopup = new overcome.TipsPopup(getHostActivity());
            // Types 1 and 2 attach different texts to titleLeftTips; for any other type no attach
            // call is made before show.
            if (data.UserManager.getInstance().getAccountType() == 1) {
                tipsPopup.attach(titleLeftTips,
                        advantage.Res.getString(R.string.tips_title_more_menu), overcome.TipsPopup.menuStyle);
            } else if (data.UserManager.getInstance().getAccountType() == 2) {
                tipsPopup.attach(titleLeftTips,
                        advantage.Res.getString(R.string.tips_title_more_menu3), overcome.TipsPopup.menuStyle);
            }
            
            tipsPopup.setOnActionListener(new struggle.OnActionListener() {
                @Override
                public void onAction(int action) {
                    // Tapping the title tip hands over to showWalletTips, which reuses this popup
                    // for the wallet tip.
                    showWalletTips();
                }
            });
            tipsPopup.show();
            // Stored after showing so that later calls, including addLayoutListener's, return
            // early.
            data.UserManager.getInstance().putBoolean(patient.Strings.decode("", ""), true);
        }
    }
    
    /**
     * Starts an account switch unless one is already showing progress; bindingAccount tells the
     * next account refresh event to run the bind handling once.
     */
    public void showAuthDialog() {
        if (loadingProgressLayout.getVisibility() == View.VISIBLE) {
            //如果正在弹窗中
            return;
        }
        production.Log.debug(TAG, patient.Strings.decode("", "") + data.UserManager.getInstance().switchMode);
        data.UserManager.getInstance().setSwitching(true);
        loadingPopup = new LoadingPopup(getHostActivity());
        //绑定账号
        data.UserManager.getInstance().bindingAccount = true;
        // Account type 1 passes mode 2 to the loading popup; every other type passes 1.
        if (data.UserManager.getInstance().getAccountType() == 1) {
            loadingPopup.start(2, patient.Strings.decode("", ""), loadingProgressLayout);
        } else {
            loadingPopup.start(1, patient.Strings.decode("", ""), loadingProgressLayout);
        }
    }
    
    public final void refreshPresenter() {
        if (menuPresenter != null) {
            menuPresenter.procuratorship(east.Mode.mine);
        }
    }
    
    /**
     * These static helpers let the anonymous subscribers in loadData call instance methods through
     * an explicit MeFragment argument.
     */
    public static void refreshTitle(MeFragment meFragment) {
        meFragment.showSwitchSuccess();
    }
    
    public static void refreshAccount(MeFragment meFragment) {
        meFragment.refreshAccountView();
    }
    
    public static void refreshPresenterOf(MeFragment meFragment) {
        meFragment.refreshPresenter();
    }
    
    /**
     * Caches the activity on first use; while host is unset and the fragment is detached, this
     * returns null.
     */
    public final sake.BaseActivity getHostActivity() {
        if (host == null) {
            host = (sake.BaseActivity) getActivity();
        }
        return host;
    }
    
    /**
     * Updates status for a non-guest account and, when the header tip is hidden, repeats
     * requestOrderInfo's deposit check against 5; a guest just hides the status strip.
     */
    public void onAccountChanged(int newMode) {
        production.Log.debug(TAG, patient.Strings.decode("", "") + newMode);
        if (data.UserManager.getInstance().getAccountType() != 0) {
            realStatusLayout.setAccountStatus(newMode, patient.Strings.decode("", ""));
            if (realUserLayout != null && isAdded()) {
                realUserLayout.setAccountStaus();
            }
            // The deposit tip is raised only when no other tip is visible, deposit tips are not
            // disabled, and a deposit is pending but not yet made.
            if (realHeadView.tipsLayout.getVisibility() == View.GONE
                    && !data.UserManager.getInstance().depositTipsDisabled && data.UserManager.getInstance().depositPending && !data.UserManager.getInstance().hasDeposited) {
                medical.MenuItem item = spread.Session.getInstance().accountInfo;
                if (item == null) return;
                if (TextUtils.isEmpty(item.getString(patient.Strings.decode("", "")))) return;
                float needDeposit = 5;
                float depositAmount = Float.parseFloat(item.getString(patient.Strings.decode("", "")));
                if (depositAmount < needDeposit) {
                    realHeadView.tipsText.setEncodeText(R.string.user_info_order_title3);
                    realHeadView.setDepositTipsView(true, 2);
                } else {
                    realHeadView.tipsText.setEncodeText(R.string.user_info_order_title2);
                    realHeadView.setDepositTipsView(true, 1);
                }
            }
            // Checked after the block above, so a tip just made visible also gets its anchor
            // refreshed.
            if (realHeadView.tipsLayout.getVisibility() == View.VISIBLE) {
                updateMoreTips(realHeadView.tipsAnchor);
            }
        } else {
            realStatusLayout.setVisibility(View.GONE);
        }
        
    }

    public void delayedRefresh() {
        // Waits 200 ms before picking an anchor, the tips anchor when tips are visible and the
        // head anchor otherwise; nothing is shown while there is no host activity.
        realHeadView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (realHeadView == null) return;
                if (realHeadView.tipsLayout.getVisibility() == View.VISIBLE) {
                    if (getHost(MeFragment.this) != null)
                        showMoreTips(getHost(MeFragment.this), realHeadView.tipsAnchor);
                } else {
                    if (getHost(MeFragment.this) != null)
                        showMoreTips(getHost(MeFragment.this), realHeadView.headAnchor);
                }
                realHeadView.getViewTreeObserver().removeOnGlobalLayoutListener(walletLayoutListener);
            }
        }, 200L);
    }
    
    /**
     * Static wrapper around getHostActivity used inside anonymous classes.
     */
    public static sake.BaseActivity getHost(MeFragment fragment) {
        return fragment.getHostActivity();
    }
}
