/*
 * Builds a trading screen: a title bar, a dismissible notice bar, a ViewPager of five tab
 * fragments and a cashback panel that is inflated on first use. initViews binds the fixed views,
 * and onLazyLoad posts setupPager. setupPager builds the pager adapter, whose factory calls tabAt;
 * tabAt creates each tab on first request and makes it currentTab when it matches tabType.
 * Event-bus events, onHiddenChanged, onResume and page changes all lead to refreshCurrent,
 * updateNotice and loadTrade, which fetches cashback data and hands it to bindCoupon. The flags
 * needsRefresh and pendingRefresh, positionLoaded and stopped carry state between these callbacks.
 */
package famous;

import administrator.decision.efficient.MainActivity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import approval.QuotePagerAdapter;

import atmosphere.EventConsumer;

import hyh.ph.bn.R;

import internet.administrator.controversial.cut.WhereSuspect;

import java.lang.ref.WeakReference;

import management.founder.trail.CommonTactic;
import management.unusual.poll.start.StatisticsCrazy;

import org.json.JSONObject;

import prime.communication.length.per.PositionInfoView;

/**
 * 主交易页容器Fragment。
 * 包含顶部栏、公告栏、Tab切换区域、ViewPager及返现信息区。
 */
public class MainTradeFragment extends housing.BaseFragment implements View.OnClickListener {

    /** 当前要显示的Tab类型 */
    public String tabType = patient.StringCipher.decode("", "");

    /**** Tab定义 ********/
    //tab0
    public refugee.TradePositionFragment tabFirst = null;
    //tab1
    public milk.SecondTabFragment tabSecond = null;
    //tab2
    public in.ThirdTabFragment tabThird = null;
    //tab3
    public significant.FourthTabFragment tabFourth = null;
    //tab4
    public desk.TradeMoreFragment tabFifth = null;

    /****** 主页面UI引用定义  ********/
    // 当前正在展示（或准备展示）的Tab实例
    public housing.BaseFragment currentTab = null;
    // 顶部用户信息区
    public PositionInfoView userInfoView;
    // ViewPager页面适配器与配置
    public QuotePagerAdapter pagerAdapter;
    /**
     * Built in setupPager; its size is also used as the pager's offscreen page limit, so every tab
     * stays alive once created.
     */
    public comprehensive.JsonList pageConfig;
    // Tab标题栏
    public StatisticsCrazy tabs;
    // ViewPager容器
    public WhereSuspect viewPager;
    // 状态栏占位视图
    public View statusView;
    // App标题
    public TextView appTitle;
    //顶部右侧按钮
    public TextView titleRightBtn;
    // 公告通知UI
    public View noticeLayout;
    /**
     * Shows the notice text inside noticeLayout; updateNotice returns early while either of the
     * two is still null.
     */
    public CommonTactic positionNotice;

    ///////////返现UI定义////////////
    // 返现信息层，惰性初始化后直接显示/隐藏
    public View couponLayout;
    /**
     * These views live inside couponLayout and are looked up only when bindCoupon first inflates
     * the stub, so they stay null until then.
     */
    public TextView couponTitle;
    public TextView couponStep;
    public SeekBar couponStepSeek;
    public TextView couponAssetStatus;
    public TextView couponAssetView;
    public TextView couponTimeView;
    public View couponInfoView;

    // 返现数额递增显示的计时器
    public CountdownTicker countdownTimer;
    // 顶部右侧按钮上的引导气泡
    public overcome.TipsPopup tipsDialog;

    // 返现信息是否已加载过
    public boolean positionLoaded = false;
    // 记录当前tab是否需要刷新
    public boolean needsRefresh = false;
    /**
     * Set true in onStop; onResume reads it to refresh account info and the current tab, and
     * onHiddenChanged clears it when the fragment is shown.
     */
    public boolean stopped = false;
    //子tab刷新标志
    public boolean pendingRefresh = false;

    // 返现相关
    public true_.TradeHelper trade;
    public ear.LoadingDialog loader = null;

    public String tabType_ = patient.StringCipher.decode("", "");


    /**
     * 注册事件总线订阅
     */
    @Override
    public void registerEvents() {
        // Refreshes account info only while the fragment is visible; while hidden the event is
        // dropped, and onHiddenChanged(false) updates the same view instead.
        subscribe(gradually.EventBus.getInstance().toObservable(patient.StringCipher.decode("", ""), medical.DataMap.class).observeOn(previous.UiScheduler.get()).consume(new EventConsumer<medical.DataMap>() {
            @Override
            public void accept(medical.DataMap userLoginEvent) throws Exception {
                if(userInfoView!= null && !isHidden()){
                    userInfoView.updateAccountInfo();
                }
            }
        }));
        // A true payload also refreshes the title and value layout; onLoaderReady runs for either
        // payload, but only once isPrepared reports true.
        subscribe(gradually.EventBus.getInstance().toObservable(patient.StringCipher.decode("", ""), Boolean.class).observeOn(previous.UiScheduler.get()).consume(new EventConsumer<Boolean>() {
            @Override
            public void accept(Boolean demoLoadEvent) throws Exception {
                if(demoLoadEvent){
                    updateTitle();
                    if(userInfoView != null) {
                        userInfoView.updateValueLayout();
                    }
                }
                if (isPrepared()) {
                    onLoaderReady();
                }
            }
        }));
        // Re-evaluates whether the notice bar should be shown after this event.
        subscribe(gradually.EventBus.getInstance().toEventObservable(patient.StringCipher.decode("", ""), medical.DataMap.class).observeOn(previous.UiScheduler.get()).consume(new EventConsumer<medical.DataMap>() {
            @Override
            public void accept(medical.DataMap userLogoutEvent) throws Exception {
                updateNotice();
            }
        }));
        // Starts a cashback fetch; loadTrade itself returns early unless the settings mode is 1.
        subscribe(gradually.EventBus.getInstance().toEventObservable(patient.StringCipher.decode("", ""), Boolean.class).observeOn(previous.UiScheduler.get()).consume(new EventConsumer<Boolean>() {
            @Override
            public void accept(Boolean loginSuccessEvent) throws Exception {
                loadTrade();
            }
        }));
    }

    /**
     * An empty Bundle is attached so getArguments is non-null in onCreate; the tab key is then
     * absent, getString returns null, and tabType falls back to the default key.
     */
    public static MainTradeFragment newInstance() {
        MainTradeFragment fragment = new MainTradeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both flags are set so the next onHiddenChanged(false) refreshes once. If onPageSelected runs
     * for this switch it clears needsRefresh, so that later call skips the duplicate refresh;
     * re-selecting the page already shown keeps needsRefresh true. A tabtype that matches no key
     * leaves the pager and currentTab unchanged, and a null tabtype throws at equals.
     */
    public void selectTab(String tabtype) {
        // 切换后强制刷新一次
        pendingRefresh = true;
        needsRefresh = true;

        this.tabType = tabtype;
        if (tabtype.equals(patient.StringCipher.decode("", ""))) {
            viewPager.setCurrentItem(0);
            currentTab = tabFirst;
        } else if (tabtype.equals(patient.StringCipher.decode("", ""))) {
            viewPager.setCurrentItem(1);
            currentTab = tabSecond;
        } else if (tabtype.equals(patient.StringCipher.decode("", ""))) {
            viewPager.setCurrentItem(2);
            currentTab = tabThird;
        } else if (tabtype.equals(patient.StringCipher.decode("", ""))) {
            viewPager.setCurrentItem(3);
            currentTab = tabFourth;
        } else if (tabtype.equals(patient.StringCipher.decode("", ""))) {
            viewPager.setCurrentItem(4);
            currentTab = tabFifth;
        }
    }

    // 在顶部右侧按钮上显示引导气泡
    public void showTipsIfNeeded() {
        // 功能未开启
        if (!true_.TradeHelper.enabled) {
            // A feature switch held as a static field on TradeHelper.
            return;
        }
        // 已经提示过了
        if (data.Settings.getInstance().getBoolean(patient.StringCipher.decode("", ""), false)) {
            // The same settings key is written after the popup is shown, so the bubble appears at
            // most once per stored settings.
            return;
        }
        // 数值低于7时不提示
        float vipRank = Float.parseFloat(spread.DataCenter.getInstance().userInfo.getString(patient.StringCipher.decode("", "")));
        // The stored value must parse as a float, or Float.parseFloat throws; for example "6.5"
        // returns here, while "7" goes on.
        if (vipRank < 7) {
            return;
        }

        // Waits for a layout pass so titleRightBtn has its final position before the popup is
        // anchored to it.
        titleLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The null check stops a second popup from being created while one is still
                // referenced.
                if (tipsDialog == null) {
                    tipsDialog = new overcome.TipsPopup(getActivity());
                    tipsDialog.setup(titleRightBtn, advantage.ResUtils.getString(R.string.tips_title_to_trade), overcome.TipsPopup.DEFAULT_STYLE);
                    tipsDialog.setOnActionListener( new struggle.OnActionListener() {
                        @Override
                        public void onAction(int index) {
                            // tab内容尚未初始化好时不显示引导
                            if(currentTab == null || tabFirst == null){
                                // Dismissing also clears the reference, so a later layout pass may
                                // create a new popup.
                                tipsDialog.dismiss();
                                tipsDialog = null;
                            } else {
                                // A non-positive account id is taken as no account, so the bubble
                                // is dropped.
                                if (spread.DataCenter.getInstance().account.getId() <= 0) {
                                    tipsDialog.dismiss();
                                    tipsDialog = null;
                                } else {
                                    // The popup is handed to the first tab only while that tab is
                                    // the one on screen; on any other tab it is dismissed.
                                    if (currentTab == tabFirst) {
                                        tabFirst.attachTips(tipsDialog);
                                    } else {
                                        tipsDialog.dismiss();
                                        tipsDialog = null;
                                    }
                                }
                            }
                        }
                    });
                    // The flag is written right after show, so the early return at the settings
                    // check suppresses every later attempt.
                    tipsDialog.show();
                    // 标记一下，这个弹窗已经弹过了
                    data.Settings.getInstance().putBoolean(patient.StringCipher.decode("", ""), true);
                }
                // The listener removes itself after one call; otherwise it would run on every
                // layout pass of the title bar.
                titleRightBtn.getViewTreeObserver().removeOnGlobalLayoutListener(titleLayoutListener);
            }
        };
        // This stores into the shared titleLayoutListener field so the anonymous listener can find
        // itself for removal.
        titleRightBtn.getViewTreeObserver().addOnGlobalLayoutListener(titleLayoutListener);
    }

    /*
     * 初始化视图
     */
    @Override
    public void initViews() {
        // Every view looked up here must exist in the layout from getLayoutId, because the later
        // calls in this method dereference them without null checks.
        userInfoView = (PositionInfoView) rootView.findViewById(R.id.main_user_info_view);
        tabs = (StatisticsCrazy) rootView.findViewById(R.id.tabs);
        viewPager = (WhereSuspect) rootView.findViewById(R.id.viewpager);
        statusView = rootView.findViewById(R.id.statu_view_height);
        appTitle = (TextView) rootView.findViewById(R.id.app_title);
        positionNotice = (CommonTactic) rootView.findViewById(R.id.position_notice);
        noticeLayout = rootView.findViewById(R.id.notice_layout);
        titleRightBtn = (TextView) rootView.findViewById(R.id.title_right_btn);

        // 绑定顶部按钮点击事件
        rootView.findViewById(R.id.title_left_btn).setOnClickListener(this);
        titleRightBtn.setOnClickListener(this);
        rootView.findViewById(R.id.title_right_btn2).setOnClickListener(this);

        // Created with the host activity, so getActivity must be non-null when initViews runs.
        loader = new ear.LoadingDialog(getActivity());

        // updateTitle and adjustStatusHeight read appTitle and statusView, so they must come after
        // the lookups above.
        updateTitle();
        adjustStatusHeight();

        // 消息通知栏
        positionNotice.setOnClickCloseCallBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides hiding the bar, the close callback sets noticeClosed, which updateNotice
                // checks, so later updates keep the bar hidden.
                noticeLayout.setVisibility(View.GONE);
                // 设置跳过标志位
                data.Settings.getInstance().noticeClosed = true;
            }
        });
        // Sets the bar's first visibility from the current mode and notice text.
        updateNotice();
    }

    /**
     * Updates the notice bar, then asks the current tab to reload using whichever refresh method
     * its type offers. BaseListFragment is tested first; any other tab type gets only the notice
     * update.
     */
    public final void refreshCurrent()
    {
        // Exceptions from either step are caught here, so a failed tab refresh does not reach the
        // lifecycle or page callbacks that call this method.
        try {
            updateNotice();
            if (currentTab != null) {
                if(currentTab instanceof join.BaseListFragment) {
                    ((join.BaseListFragment)currentTab).refresh();
                } else if (currentTab instanceof refugee.TradePositionFragment) {
                    ((refugee.TradePositionFragment)currentTab).refreshCurrentFragment();
                }
            }
        } catch (Exception e)
        {
        }
    }

    // 根据pager index惰性创建并返回对应Tab实例
    public final housing.BaseFragment tabAt(int position) {
        // Each branch creates its tab on first request, then reuses it. It makes the tab current
        // when tabType names that position, so the factory call during adapter setup picks the
        // initial tab.
        if (position == 0) {
            if (tabFirst == null) {
                tabFirst = refugee.TradePositionFragment.newInstance();
            }
            if (tabType.equals(patient.StringCipher.decode("", ""))) {
                currentTab = tabFirst;
            }
            return tabFirst;
        } else if (position == 1) {
            if (tabSecond == null) {
                tabSecond = milk.SecondTabFragment.newInstance();
            }
            if (tabType.equals(patient.StringCipher.decode("", ""))) {
                currentTab = tabSecond;
            }
            return tabSecond;
        } else if (position == 2) {
            if (tabThird == null) {
                tabThird = in.ThirdTabFragment.newInstance();
            }
            if (tabType.equals(patient.StringCipher.decode("", ""))) {
                currentTab = tabThird;
            }
            return tabThird;
        } else if (position == 3) {
            if (tabFourth == null) {
                tabFourth = significant.FourthTabFragment.newInstance();
            }
            if (tabType.equals(patient.StringCipher.decode("", ""))) {
                currentTab = tabFourth;
            }
            return tabFourth;
        } else if (position == 4) {
            if (tabFifth == null) {
                tabFifth = desk.TradeMoreFragment.newInstance();
            }
            if (tabType.equals(patient.StringCipher.decode("", ""))) {
                currentTab = tabFifth;
            }
            return tabFifth;
        }
        // A position outside 0 to 4 returns currentTab, which may still be null.
        return currentTab;
    }

    /**
     * 在3秒内把返现数额逐步递增显示出来。
     * 数额无效时按1处理；数额大于100时刷新间隔固定为30ms。
     */
    public final void startCountdown(String remainder) {
        // 3000 ms is the total run time; balanceTotal stays 1 when remainder is empty or not
        // numeric.
        int balanceTotal = 1, interval = 3000;

        // 解析返现数额
        if (!TextUtils.isEmpty(remainder) && result.JsonHelper.isNumeric(remainder.toString())) {
            balanceTotal = Integer.parseInt(remainder);
        }
        // 计算每次刷新间隔
        int countdownInterval = balanceTotal > 100 ? 30 : (interval / Math.max(balanceTotal, 1));

        // The ticker is created only once, so later calls restart it with the view and values from
        // the first call.
        if (countdownTimer == null) {
            countdownTimer = new CountdownTicker(couponAssetView, balanceTotal, interval, countdownInterval);
        }
        // CountDownTimer.start restarts the countdown from the full duration if it is already
        // running.
        countdownTimer.start();
    }

    /**
     * Counts up on screen by turning the remaining time into a value that rises toward startValue.
     * It holds its TextView only through a WeakReference, so a pending timer does not keep a
     * destroyed view alive.
     */
    public class CountdownTicker extends CountDownTimer {
        public CountdownTicker(TextView view, int startValue, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            textRef = new WeakReference<>(view);
            this.startValue = startValue;
            this.intervalMillis = countDownInterval;
        }

        // 倒计时完成触发
        @Override
        public void onFinish() {
            // If the view has been collected, the timer is cancelled and no final text is written.
            if(textRef.get() == null){
                cancelTimer();
                return;
            }

            // 显示最终返现数额
            if (couponAssetView != null) {
                // The final text is written to the outer couponAssetView field, not through
                // textRef; the span sets the first character to an absolute 17 dp size.
                SpannableStringBuilder builder = new SpannableStringBuilder(patient.StringCipher.decode("", "") + startValue);
                builder.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                couponAssetView.setText(builder);
            }
        }

        // 倒计时触发
        @Override
        public void onTick(long millisUntilFinished) {
            // Stops ticking once the fragment has lost its context or the view has been collected.
            if(context == null || textRef.get() == null) {
                cancelTimer();
                return;
            }

            // The view stays unclickable while it counts.
            textRef.get().setClickable(false);

            // With startValue 50 and 60 ms ticks: 3000 ms left gives 50-50 = 0, 1500 ms left gives
            // 50-25 = 25, and values approach 50. With 250 and 30 ms: 3000 ms left gives 250-100 =
            // 150.
            int val = startValue - (int) (millisUntilFinished / intervalMillis);
            // 显示当前递增到的数额
            SpannableStringBuilder builder = new SpannableStringBuilder(patient.StringCipher.decode("", "") + val);
            builder.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textRef.get().setText(builder);
        }

        /**
         * Lets the outer callbacks above stop the countdown without calling cancel directly.
         */
        public void cancelTimer() {
            cancel();
        }

        public WeakReference<TextView> textRef;
        public int startValue = 0;
        public long intervalMillis = 0L;
    }

    /**
     * 将状态栏占位视图的高度设为状态栏高度
     */
    public final void adjustStatusHeight() {
        // Resizes the placeholder to the status-bar height so the content below starts under the
        // status bar.
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = stroke.ScreenUtils.getInstance().getStatusBarHeight(statusView);
        statusView.setLayoutParams(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When no arguments are set, tabType keeps its field initial value.
        super.onCreate(savedInstanceState);
        // 设置当前显示的tab页
        if (getArguments() != null) {
            tabType = getArguments().getString(patient.StringCipher.decode("", ""));
            // A missing or empty argument falls back to the default tab key.
            if(tabType == null || tabType.length() < 1){
                tabType = patient.StringCipher.decode("", "");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the rootView field as it stands after the superclass call; nothing is inflated
        // in this method.
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    // fragment从隐藏到显示时，tab也需要同样更新
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Forwards visibility to the current tab and to the first tab; when they are the same
        // instance, that tab receives the call twice.
        super.onHiddenChanged(hidden);
        try {
            if (currentTab != null) {
                currentTab.onHiddenChanged(hidden);
            }
            if(tabFirst != null){
                tabFirst.onHiddenChanged(hidden);
            }

            if(tabFirst != null) {
                tabFirst.applyAutoSort();
            }

            // Without pendingRefresh the current tab always refreshes on show. With it (set by
            // selectTab), it refreshes only if needsRefresh is still true, and both flags are then
            // cleared, so one switch yields at most one refresh here.
            if (!hidden) {
                if (currentTab != null) {
                    if (pendingRefresh) {
                        if (needsRefresh) {
                            refreshCurrent();
                        }
                        needsRefresh = false;
                    } else {
                        refreshCurrent();
                    }
                    pendingRefresh = false;
                }

                // Showing the fragment clears the stop flag, since account data is reloaded right
                // here.
                if(userInfoView != null){
                    // 重置停止标志
                    stopped = false;
                    userInfoView.updateAccountInfo();
                    userInfoView.updateValueLayout();
                }

                updateTitle();
                subscribeQuotes();
                onLoaderReady();
                showTipsIfNeeded();

                // 尚未加载过时加载返现信息
                if (!positionLoaded) {
                    loadTrade();
                }
            }
        } catch (Exception ex){
        }
    }

    @Override
    public void onResume() {
        // This refresh depends on stopped having been set by onStop.
        super.onResume();
        if (userInfoView != null) {
            if (stopped) {
                // 由停止到启动状态，要更新一下数据
                userInfoView.updateAccountInfo();
                refreshCurrent();
            }
        }
        // onResume时不会调用onHiddenChanged，可见时在此处理
        if (!isHidden()) {
            onLoaderReady();
            showTipsIfNeeded();

            // 尚未加载过时加载返现信息
            if (!positionLoaded) {
                loadTrade();
            }
        }
    }

    public final void onLoaderReady() {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Read by onResume to tell a return from a stopped state apart from other resumes.
        stopped = true;
    }

    // 绑定返现信息到UI控件
    public final void bindCoupon(final medical.DataMap response) {
        // The ViewStub is inflated only once; after inflation it leaves the hierarchy, so the
        // couponLayout null check guards against a second lookup.
        if (couponLayout == null) {
            couponLayout = ((ViewStub) rootView.findViewById(R.id.coupon_using_layout)).inflate();
            couponTitle = couponLayout.findViewById(R.id.coupon_title);
            couponStep = couponLayout.findViewById(R.id.coupon_step);
            couponStepSeek = couponLayout.findViewById(R.id.coupon_step_seek);
            couponAssetStatus = couponLayout.findViewById(R.id.coupon_asset_status);
            couponAssetView = couponLayout.findViewById(R.id.coupon_asset_view);
            couponTimeView = couponLayout.findViewById(R.id.coupon_time_view);
            couponInfoView = couponLayout.findViewById(R.id.coupon_info_view);

            // 进度条本身不可直接交互
            couponStepSeek.setEnabled(false);
        }

        // A null response hides the panel, though it stays inflated.
        if(response != null) {
            couponLayout.setVisibility(View.VISIBLE);

            // 设置返现条目点击响应
            couponInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(response != null) {
                        data.Navigator.openCoupon(context, response.getInt(patient.StringCipher.decode("", "")),
                                2);
                    }
                }
            });

            // Once the flag is set, the amount is shown at once instead of counting up, so the
            // animation plays once per stored settings.
            boolean countdownShown = data.Settings.getInstance().getFlag(patient.StringCipher.decode("", ""));
            String asset = response.getString(patient.StringCipher.decode("", ""));
            // Longer amounts get a smaller text size: "12345" (5 characters) gets 20, "9999" gets
            // 22.
            if(asset.length() > 4){
                couponAssetView.setTextSize(20);
            } else {
                couponAssetView.setTextSize(22);
            }
            if (countdownShown) {
                // 直接显示返现数额
                SpannableStringBuilder builder = new SpannableStringBuilder(patient.StringCipher.decode("", "") + asset);
                builder.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                couponAssetView.setText(builder);
            } else {
                // 计时器反馈
                startCountdown(asset);
                // 已经展示过了，下次直接显示
                data.Settings.getInstance().setFlag(patient.StringCipher.decode("", ""), true);
            }

            // Title, step and time texts fill string resource formats with fields from the
            // response.
            couponTitle.setText(advantage.ResUtils.formatString(R.string.position_coupon_title, response.getString(patient.StringCipher.decode("", ""))));
            couponStep.setText(advantage.ResUtils.formatString(R.string.position_coupon_step, response.getString(patient.StringCipher.decode("", "")) + patient.StringCipher.decode("", "") + response.getString(patient.StringCipher.decode("", "")) ));
            couponTimeView.setText(advantage.ResUtils.formatString(R.string.position_coupon_time,response.getString(patient.StringCipher.decode("", ""))));
            // 返现状态文案
            String status = response.getString(patient.StringCipher.decode("", ""));
            // Two known status values pick specific texts; every other value falls to the third
            // text.
            if (status.equals(patient.StringCipher.decode("", ""))) {
                couponAssetStatus.setText(advantage.ResUtils.getString(R.string.position_coupon_status1));
            } else if (status.equals(patient.StringCipher.decode("", ""))) {
                couponAssetStatus.setText(advantage.ResUtils.getString(R.string.position_coupon_status2));
            } else {
                couponAssetStatus.setText(advantage.ResUtils.getString(R.string.position_coupon_status3));
            }

            // 返现层布局完成后通知首页Tab
            counterLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // Once the panel's layout settles, the first tab is asked to consider showing
                    // its own tip.
                    if (tabFirst != null) {
                        tabFirst.showTipsIfNeeded();
                    }

                    // Self-removal runs one time only, which is why the listener is kept in a
                    // field.
                    couponLayout.getViewTreeObserver().removeOnGlobalLayoutListener(counterLayoutListener);
                }
            };
            // Each call to bindCoupon with a response stores a new listener in the shared
            // counterLayoutListener field.
            couponLayout.getViewTreeObserver().addOnGlobalLayoutListener(counterLayoutListener);
        } else {
            couponLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Both listener fields exist so an anonymous global-layout listener can remove itself by
     * reference.
     */
    public ViewTreeObserver.OnGlobalLayoutListener counterLayoutListener;
    public ViewTreeObserver.OnGlobalLayoutListener titleLayoutListener;

    // 根据模式显示或隐藏返现相关控件
    public final void loadTrade() {
        // Outside mode 1 the panel is hidden and no network call is made; positionLoaded stays
        // false, so each show or resume checks again.
        if (data.Settings.getInstance().getMode() != 1) {
            // 非该模式时隐藏返现组件
            if(couponLayout != null) {
                couponLayout.setVisibility(View.GONE);
            }
            return;
        }

        // A new helper is made on each call, replacing any earlier one in the trade field.
        trade = new true_.TradeHelper(context);
        trade.connect(new about.ConnectCallback() {
            @Override
            public void onError(int code, String errMessage) {
            }
            @Override
            public void onSuccess(int code) {
                // The fetch starts only after connect reports success; a connect error or fetch
                // failure leaves positionLoaded false, so the next show or resume retries.
                trade.fetch(new data.ResultCallback() {
                    @Override
                    public void onResult(Object respObj) {
                        // Data is bound only when the JSON top-level check passes and the nested
                        // object is present; otherwise an inflated panel is hidden.
                        if(result.JsonUtils.isValid(respObj.toString())) {
                            try {
                                // 有返现信息时绑定到UI
                                medical.DataMap couponResponse = new medical.DataMap();
                                JSONObject jsonRes = new JSONObject(respObj.toString());
                                if(jsonRes.optString(patient.StringCipher.decode("", "")).equals(patient.StringCipher.decode("", "")) && jsonRes.optJSONObject(patient.StringCipher.decode("", "")) != null) {
                                    result.JsonUtils.fill(couponResponse, jsonRes.optJSONObject(patient.StringCipher.decode("", "")));
                                    bindCoupon(couponResponse);
                                } else {
                                    if (couponLayout != null) {
                                        couponLayout.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception ex) {
                            }
                        }
                        // Set after any result, valid or not, so a reply that arrived stops
                        // further automatic fetches.
                        positionLoaded = true;
                    }
                    @Override
                    public void onFailure(String errCode, String dateCode){
                    }
                });
            }

        });
    }

    public final void updateTitle() {
        // Mode 1 selects the real-trading title; every other mode selects the demo title.
        if (data.Settings.getInstance().getMode() == 1) {
            appTitle.setText(advantage.ResUtils.getString(R.string.main_trade_real_title));
        } else {
            appTitle.setText(advantage.ResUtils.getString(R.string.main_trade_demo_title));
        }
    }

    @Override
    public void onLoadStateChange(Boolean refresh) {
        // do nothing
    }

    @Override
    public void refreshContent() {
        // Only the first tab receives content refreshes from this fragment.
        if (tabFirst != null){
            tabFirst.refreshContent();
        }
    }

    public void setupPager() {
        // Runs after initViews, so userInfoView is already bound.
        userInfoView.updateAccountInfo();

        pageConfig = corporate.PageConfigs.createMainConfig();

        //start pager
        pagerAdapter = new QuotePagerAdapter(fragmentManager, pageConfig, new QuotePagerAdapter.FragmentFactory() {
            @Override
            public housing.BaseFragment create(String tabName, int position) {
                return tabAt(position);
            }
        });

        // Binding the adapter makes the pager request pages, which calls tabAt and may set
        // currentTab from tabType.
        viewPager.setAdapter(pagerAdapter);
        tabs.setViewPager(viewPager);

        // Keeping every configured page offscreen means tabs are not destroyed and recreated while
        // swiping.
        viewPager.setOffscreenPageLimit(pageConfig.size());

        // 换页后保持currentTab同步
        viewPager.munich(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                // The page index is turned into a tab through tabAt, which also creates the tab if
                // needed.
                currentTab = tabAt(position);
                // Clearing this flag makes a pending onHiddenChanged skip its extra refresh, since
                // this callback refreshes immediately.
                needsRefresh = false;

                try {
                    refreshCurrent();
                    upper.JetSelf.getInstance().helix();

                    // 通知首页Tab被选中或离开
                    if (currentTab == tabFirst) {
                        // Entering the first tab schedules its tips, and leaving it dismisses
                        // them.
                        tabFirst.scheduleTips();
                    } else if (tabFirst != null) {
                        tabFirst.dismissTips();
                    }
                } catch (Exception ex) {
                }
                // Kept outside the try block so the tab strip follows the pager even when the
                // refresh above throws.
                tabs.selectTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // Moves to the tab chosen by onCreate, then syncs the strip with the item the pager
        // actually holds.
        selectTab(tabType);
        tabs.selectTab(viewPager.getCurrentItem());
        // Cleared after selectTab set it, because the pager is being built now and needs no extra
        // refresh on the next show.
        pendingRefresh = false;

        subscribeQuotes();
    }

    public void onTitleClick(View view) {
        // 用于区分点击的哪个 view
        int id = view.getId();
        // The left button opens the menu only when the host activity is present; the cast assumes
        // that host is a MainActivity.
        if(id == R.id.title_left_btn){
            MainActivity activity = (MainActivity)getActivity();
            if(activity != null){
                activity.openMenu();
            }
        } else if(id == R.id.title_right_btn){
            // In mode 0 the right button leads to login instead of trading.
            if (data.Settings.getInstance().getMode() == 0) {
                data.Navigator.openLogin(context, 201, 1);
            } else {
                // 优先使用上次记录的合约
                int lastInstrück = data.Settings.getInstance().getLastId();
                medical.DataMap instrück = null;
                if (lastInstrück != 0) {
                    instrück = spread.DataCenter.getInstance().findById(lastInstrück);
                }
                // The saved item is used only if its integer field is non-zero; otherwise the
                // default item is tried.
                if (instrück != null && instrück.getInt(patient.StringCipher.decode("", "")) != 0) {
                    suggest.EventTracker.getInstance().track(patient.StringCipher.decode("", ""), true, false);
                    data.Navigator.openTrade(getActivity(), instrück, 1, 2);
                } else {
                    // 使用默认合约
                    instrück = spread.DataCenter.getInstance().getDefault();
                    // With neither item available, a message dialog shows text read from the
                    // config JSON.
                    if (instrück != null) {
                        suggest.EventTracker.getInstance().track(patient.StringCipher.decode("", ""), true, false);
                        data.Navigator.openTrade(getActivity(), instrück, 1, 2);
                    } else {
                        //没有可用合约
                        mine.DialogFactory.createMessageDialog(getActivity(), "", data.Config.getInstance().getJson().optString(patient.StringCipher.decode("", ""))).show();
                    }
                }
            }
        } else if(id == R.id.title_right_btn2){
            // Mode 2 starts the launcher; every other mode opens recharge with an amount of 0.
            if (data.Settings.getInstance().getMode() == 2) {
                new sell.Launcher(context).launch(1, patient.StringCipher.decode("", ""));
            } else {
                data.Navigator.openRecharge(context, 0d);
            }
        }
    }

    // 更新公告消息栏消息
    public void updateNotice() {
        // Can run before initViews (event-bus updates), so it waits until both views are bound.
        if (noticeLayout == null || positionNotice == null){
            return;
        }

        // The bar is shown only in mode 1, only while the user has not closed it, and only with
        // non-empty notice text.
        if (data.Settings.getInstance().getMode() == 1 && !data.Settings.getInstance().noticeClosed) {
            String message =  spread.DataCenter.getInstance().getNotice();
            if (message != null && message.length() > 0) {
                noticeLayout.setVisibility(View.VISIBLE);
                positionNotice.setMessage(message);
            } else {
                noticeLayout.setVisibility(View.GONE);
            }
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void subscribeQuotes() {
        // Passes a value from DataCenter to the page tracker; the value is read again on each
        // call.
        recover.PageTracker.getInstance().track(spread.DataCenter.getInstance().getValue(patient.StringCipher.decode("", "")));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_trade_before;
    }

    @Override
    public void onLazyLoad() {
        // Posting with a 1 ms delay runs setupPager in a later message-loop pass instead of inside
        // the lazy-load callback.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                setupPager();
            }
        }, 1);
    }

    @Override
    public void onClick(View v) {
        // All three title buttons register this fragment as their listener, and onTitleClick tells
        // them apart by view id.
        onTitleClick(v);
    }

    @Override
    public void onHostVisibleChange(Boolean init) {
        super.onHostVisibleChange(init);

        // Only the init notification turns the feature flag on, and the current tab refreshes only
        // if this fragment is also visible.
        if (init) {
            upper.JetSelf.getInstance().featureEnabled = true;
            if (isVisible()) {
                refreshCurrent();
            }
        }
    }
}
