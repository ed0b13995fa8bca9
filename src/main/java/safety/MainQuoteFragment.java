/*
 * Runs a quote screen that combines a title bar, a tab strip (StatisticsCrazy) bound to a
 * NoScrollViewPager whose pages come from channel config, a rotating notice strip, and network and
 * error banners. initView looks up the views, then calls initTitleBar, which loads typeList and
 * sets currentType, and then initTabs, which builds the channel pages through getFragment; that
 * order matters because getFragment and the type listener read both values. currentType,
 * currentChannel, quoteListFragment and featuredFragment are shared state. Title clicks, page
 * changes, switchType, onReset and the type-change callback read and update them to choose the
 * edit icon, the search visibility and which type the list page selects. Event-channel
 * subscriptions from registerEvents drive the banners, page reloads and notice fetches.
 */
package safety;

import administrator.decision.character.TextNoticeView;
import administrator.decision.efficient.MainActivity;
import administrator.plant.rose.TitleBar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import approval.QuotePagerAdapter;

import atmosphere.EventConsumer;

import hyh.ph.bn.R;

import internet.administrator.controversial.cut.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import management.mouse.professional.lack.DressFifteen;

import management.unusual.poll.start.StatisticsCrazy;

import wood.QuoteListFragment;

/**
 * 报价大厅
 */
public class MainQuoteFragment extends housing.BaseFragment {

    public static final String DEFAULT_KEY = patient.Strings.decode("", "");
    public TitleBar titleBar;
    public TextNoticeView noticeView;
    public TextView netErrorView;
    public DressFifteen errorLayout;
    public StatisticsCrazy tabLayout;
    public NoScrollViewPager viewPager;
    public View searchView;
    /**
     * Maps a channel key to its page; getFragment fills it lazily and returns the same instance on
     * later calls, so each key has one page object.
     */
    public HashMap<String, housing.BaseFragment> fragmentCache;
    public QuotePagerAdapter pagerAdapter;
    /**
     * Channel config read in initTabs; pager position i corresponds to item i, which
     * onPageSelected relies on.
     */
    public comprehensive.JsonList channelList;
    /**
     * Page of the selected channel, which refreshData, onHiddenChanged, onHostVisibleChange and
     * the reload event forward to; null until initTabs runs.
     */
    public housing.BaseFragment currentFragment = null;
    /**
     * Set only when getFragment creates the page for the featured channel key; events call
     * loadData on it only when it is not null.
     */
    public tourist.QuoteSelfFragment featuredFragment = null;
    public View notifyLayout;
    public counselor.NoticeHelper noticeHelper = null;
    public View statusView;
    /**
     * Key of the selected channel, set by initTabs and onPageSelected and compared in the title
     * click handler to choose between publish and editor.
     */
    public String currentChannel = patient.Strings.decode("", "");
    /**
     * Filled from the arguments in onCreate and applied by onReset.
     */
    public String defaultType = "";
    /**
     * Chooses which of two events onPageScrolled posts; it starts true.
     */
    public boolean scrollFlag = true;
    /**
     * Built on first need in showPromptIfNeeded and reused afterwards.
     */
    public defensive.PromptDialog promptDialog;

    /**
     * The most recently created list page; getFragment replaces it each time it creates a
     * non-featured page, and switchType, onReset and the sort button act on it.
     */
    public QuoteListFragment quoteListFragment = null;

    /**
     * Forwards to the selected page and does nothing before initTabs has set currentFragment.
     */
    @Override
    public void refreshData() {
        if (currentFragment != null) {
            currentFragment.refreshData();
        }
    }

    @Override
    public void registerEvents() {
        // Each subscription goes through addSubscription and is observed on
        // previous.MainThread.scheduler(), so the handlers can touch views directly.
        addSubscription(gradually.EventChannel.getInstance().register(patient.Strings.decode("", ""),
                Boolean.class).observeOn(previous.MainThread.scheduler()).subscribe(new EventConsumer<Boolean>() {
            @Override
            public void onEvent(Boolean value) throws Exception {
                // True hides the network banner; false shows it and hides errorLayout, so the two
                // banners are never both shown by this handler.
                if (value) {
                    netErrorView.setVisibility(View.GONE);
                } else {
                    netErrorView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }
            }
        }));
        addSubscription(gradually.EventChannel.getInstance().register(patient.Strings.decode("", ""),
                Bundle.class).observeOn(previous.MainThread.scheduler()).subscribe(new EventConsumer<Bundle>() {
            @Override
            public void onEvent(Bundle value) throws Exception {
                // Reloads the featured page, clears the load state, rechecks search permission,
                // hides the network banner only when NetworkUtils reports a connection, and always
                // hides errorLayout.
                if (featuredFragment != null) {
                    featuredFragment.loadData();
                }
                onLoadStateChange(false);
                updateSearchPermission();
                if (terrorist.NetworkUtils.isConnected()) {
                    netErrorView.setVisibility(View.GONE);
                }
                errorLayout.setVisibility(View.GONE);
            }
        }));
        addSubscription(gradually.EventChannel.getInstance().register(patient.Strings.decode("", ""),
                Boolean.class).observeOn(previous.MainThread.scheduler()).subscribe(new EventConsumer<Boolean>() {
            @Override
            public void onEvent(Boolean value) throws Exception {
                // Reloads the selected page and rechecks search permission; the Boolean value is
                // ignored.
                if (currentFragment != null) {
                    currentFragment.reloadData();
                }
                updateSearchPermission();
            }
        }));
        addSubscription(gradually.EventChannel.getInstance().register(patient.Strings.decode("", ""),
                Boolean.class).observeOn(previous.MainThread.scheduler()).subscribe(new EventConsumer<Boolean>() {
            @Override
            public void onEvent(Boolean value) throws Exception {
                // Any value received triggers a new notice fetch.
                fetchNotices();
            }
        }));
        addSubscription(gradually.EventChannel.getInstance().registerSticky(patient.Strings.decode("", ""),
                Boolean.class).observeOn(previous.MainThread.scheduler()).subscribe(new EventConsumer<Boolean>() {
            @Override
            public void onEvent(Boolean value) throws Exception {
                // Only a true value reloads the featured page; false is ignored.
                if (value) {
                    if (featuredFragment != null) {
                        featuredFragment.loadData();
                    }
                }
            }
        }));
    }

    /**
     * Shows the dialog at most once per user: the flag key is the user id plus a fixed suffix, and
     * it is written true before showing. For user "42", the first call stores the flag for "42"
     * and shows the dialog, and later calls read true and return. It requires user status 1 and
     * promptEnabled.
     */
    public final void showPromptIfNeeded() {
        if (data.UserPreferences.getInstance().getUserStatus() == 1 &&
                data.UserPreferences.getInstance().promptEnabled) {
            if (!data.UserPreferences.getInstance().getBoolean(data.UserPreferences.getInstance().getUserId() + patient.Strings.decode("", ""), false)) {
                data.UserPreferences.getInstance().putBoolean(data.UserPreferences.getInstance().getUserId() + patient.Strings.decode("", ""), true);
                if (promptDialog == null) {
                    promptDialog = defensive.PromptDialog.create(getActivity());
                }
                // The isShowing check keeps a second show from stacking while the dialog is open.
                if (!promptDialog.isShowing()) {
                    promptDialog.show();
                }
            }
        }
    }

    @Override
    public void initView() {
        // All views are looked up first because initStatusBar, initTitleBar, initTabs and
        // updateSearchPermission use them.
        titleBar = rootView.findViewById(R.id.main_tab_title_bar);
        netErrorView = rootView.findViewById(R.id.net_error_view);
        errorLayout = rootView.findViewById(R.id.severerror_layout);
        statusView = rootView.findViewById(R.id.statu_view_height);
        tabLayout = rootView.findViewById(R.id.tabs_self);
        viewPager = rootView.findViewById(R.id.viewpager_self);
        searchView = rootView.findViewById(R.id.search_view);
        notifyLayout = rootView.findViewById(R.id.notify_layout);
        noticeView = rootView.findViewById(R.id.notify_title_view);

        initStatusBar();

        noticeHelper = new counselor.NoticeHelper(getActivity());
        onLoadStateChange(true);
        // 初始化顶部栏
        initTitleBar();

        initTabs();

        updateSearchPermission();
        // Replaces the field's default of 10 with the configured interval.
        refreshInterval = nearly.RefreshSettings.getInterval();
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.Navigator.openSearch(getActivity());
            }
        });

        // The close image hides only the strip; noticeView keeps its list.
        rootView.findViewById(R.id.image_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyLayout.setVisibility(View.GONE);
            }
        });
    }

    public void switchType(String currentType) {
        // Returns the pager to the first page, stores the type, sets the edit icon and search
        // view, and then tells the list page which type to select. Type "14" selects index 0, "16"
        // selects index 1, and any other type is resolved by findTypeIndex; for example "16" leads
        // to selectType(1).
        viewPager.setCurrentItem(0);
        this.currentType = currentType;
        if (titleBar != null) {
            if (currentType.equals(String.valueOf(14))) {
                titleBar.setLeftSendaryIcon(R.mipmap.egjh_edit);
                searchView.setVisibility(View.GONE);
            } else {
                titleBar.secondaryIcon.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
            }
        }
        if (this.currentType.equals(String.valueOf(14))) {
            if (quoteListFragment != null) {
                quoteListFragment.selectType(0);
            }
        } else if (this.currentType.equals(String.valueOf(16))) {
            if (quoteListFragment != null) {
                quoteListFragment.selectType(1);
            }
        } else {
            // Without a list page, only the icon and search state change.
            if (quoteListFragment != null) {
                quoteListFragment.selectType(findTypeIndex());
            }
        }
    }

    public final int findTypeIndex() {
        // Scans typeList in order and returns the index of the first item whose string field
        // equals currentType. Null items are skipped, and 0 is returned when nothing matches; for
        // example, with types "16", "14", "3", a currentType of "3" gives 2 and "99" gives 0.
        // typeList must already be loaded by initTitleBar.
        int type = 0;
        for (int i = 0; i < typeList.size(); i++) {
            medical.JsonItem typeNode = typeList.getItem(i);
            if (typeNode != null) {
                String typeString = typeNode.getString(patient.Strings.decode("", ""));
                if (currentType.equals(typeString)) {
                    type = i;
                    break;
                }
            }
        }

        return type;
    }

    /**
     * Starts as "16"; initTitleBar overwrites it with the first type, and switchType, onReset and
     * the type listener change it later.
     */
    public String currentType = String.valueOf(16);

    public final void initTabs() {
        // The first channel's key becomes currentChannel, and its page is created with syncNode
        // true and cached before the adapter exists, so the adapter later gets the same instance
        // back from getFragment.
        channelList = corporate.QuoteConfig.getChannels();
        tabLayout.setOnIsAverageWeight(false);
        fragmentCache = new HashMap<>();
        // When the first item is null, currentChannel keeps its initial value.
        if (channelList.getItem(0) != null) {
            currentChannel = channelList.getItem(0).getString(patient.Strings.decode("", ""));
        }
        currentFragment = getFragment(currentChannel, true);
        fragmentCache.put(currentChannel, currentFragment);
        // With fewer than two channels, the tab strip is hidden and swiping is disabled, leaving a
        // single fixed page.
        if (channelList.size() < 2) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setNoScroll(true);
        } else {
            viewPager.setNoScroll(false);
            tabLayout.setVisibility(View.VISIBLE);
        }

        // The adapter asks for pages with syncNode false; already cached pages come back unchanged
        // whatever the flag.
        pagerAdapter = new QuotePagerAdapter(childManager, channelList, new QuotePagerAdapter.PageProvider() {
            public housing.BaseFragment getPage(String flag, int position) {
                return (MainQuoteFragment.this.getFragment(flag, false));
            }
        });

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // The offscreen limit equals the channel count, so ViewPager keeps every page it has built
        // attached instead of tearing pages down on tab switches.
        viewPager.setOffscreenPageLimit(channelList.size());
        viewPager.munich(new ViewPager.OnPageChangeListener() {
            // Updates currentChannel and currentFragment for the selected position; the position
            // equal to the stored tab index asks for syncNode true. Out-of-range positions skip
            // the update but still select the tab.
            public void onPageSelected(int i) {
                int defaultIndex = data.UserPreferences.getInstance().getTabIndex();
                if (i >= 0 && i < MainQuoteFragment.this.channelList.size()) {
                    medical.JsonItem node = MainQuoteFragment.this.channelList.getItem(i);
                    currentChannel = node.getString(patient.Strings.decode("", ""));
                    if (i == defaultIndex) {
                        currentFragment = getFragment(currentChannel, true);
                    } else {
                        currentFragment = getFragment(currentChannel, false);
                    }
                }

                tabLayout.selectTab(i);
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Posts one of two events on every scroll callback, depending on scrollFlag, and
                // installs a fresh click listener on the tab strip each time; ventrodorsal posts a
                // third event.
                if (scrollFlag) {
                    gradually.EventChannel.getInstance().post(patient.Strings.decode("", ""), new Bundle());

                } else {
                    gradually.EventChannel.getInstance().post(patient.Strings.decode("", ""), new Bundle());

                }
                tabLayout.setClickChangeListener(new StatisticsCrazy.EvolutionWinner() {
                    @Override
                    public void ventrodorsal(int position) {
                        gradually.EventChannel.getInstance().post(patient.Strings.decode("", ""), new Bundle());

                    }
                });
            }

            public void onPageScrollStateChanged(int flag) {

                // Posts an event only when scrolling comes to rest.
                if (flag == ViewPager.SCROLL_STATE_IDLE) {
                    gradually.EventChannel.getInstance().post(patient.Strings.decode("", ""), new Bundle());

                }
            }
        });
        // The tab strip is synced to the current item first, and then the pager moves to the
        // stored tab index; ViewPager calls onPageSelected when that index differs from the
        // current one.
        tabLayout.selectTab(viewPager.getCurrentItem());
        viewPager.setCurrentItem(data.UserPreferences.getInstance().getTabIndex());
    }

    /**
     * 按频道返回缓存的页面，没有则新建
     */
    public housing.BaseFragment getFragment(String type, boolean syncNode) {
        // Creates the cache lazily so the method works even when called before initTabs.
        if (fragmentCache == null) {
            fragmentCache = new HashMap<String, housing.BaseFragment>();
        }
        // Every call, including a cache hit, first resets the title icon and search view. The
        // featured key always hides the icon and shows search, while other keys follow
        // currentType, so "14" shows the edit icon and hides search.
        if (type.equals(patient.Strings.decode("", ""))) {
            if (titleBar != null) {
                titleBar.secondaryIcon.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
            }
        } else {
            if (currentType.equals(String.valueOf(14))) {
                titleBar.setLeftSendaryIcon(R.mipmap.egjh_edit);
                searchView.setVisibility(View.GONE);
            } else {
                titleBar.secondaryIcon.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
            }
        }
        // A cached page is returned as is, so syncNode only affects the first creation.
        if (fragmentCache.containsKey(type)) {
            return fragmentCache.get(type);
        } else if (type.equals(patient.Strings.decode("", ""))) {
            featuredFragment = tourist.QuoteSelfFragment.newInstance(patient.Strings.decode("", ""), syncNode);
            fragmentCache.put(type, featuredFragment);
            return featuredFragment;
        } else {
            // Each new list page replaces quoteListFragment and gets the type listener bound to
            // it.
            quoteListFragment = QuoteListFragment.newInstance();
            bindTypeListener();
            fragmentCache.put(type, quoteListFragment);
            return quoteListFragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // defaultType is read only when arguments exist, and a missing or empty value becomes
        // "16"; without arguments it keeps its initial value.
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            defaultType = getArguments().getString(patient.Strings.decode("", ""));
            if (TextUtils.isEmpty(defaultType)) {
                defaultType = String.valueOf(16);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Returns the rootView field that initView reads its views from.
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards the change to the selected page first. Showing runs onShown and the prompt
        // check and starts notice switching, while hiding stops it. Any exception is caught and
        // dropped.
        try {
            if (currentFragment != null)
                currentFragment.onHiddenChanged(hidden);
            if (!hidden) {
                onShown();
                showPromptIfNeeded();
                if (noticeView != null) noticeView.startSwitching();
            } else {
                if (noticeView != null) noticeView.stopSwitching();

            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume so the notice rotation runs only while the fragment is active.
        if (noticeView != null) noticeView.stopSwitching();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment that resumes keeps its notice rotation stopped until onHiddenChanged
        // shows it.
        if (!isHidden()) {
            onShown();
            if (noticeView != null) noticeView.startSwitching();
        }
    }

    /**
     * Default refresh interval, used until initView reads RefreshSettings.
     */
    public int refreshInterval = 10;
    /**
     * onReset sets this true inside its posted runnable.
     */
    public boolean resetPending = false;

    /**
     * 按状态栏高度设置占位视图高度
     */
    public final void initStatusBar() {
        // Gives the placeholder view the status bar height so the content below it starts under
        // the bar.
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = stroke.StatusBarHelper.getInstance().getStatusBarHeight(statusView);
        statusView.setLayoutParams(params);
    }

    /**
     * 设置搜索框权限
     */
    public final void updateSearchPermission() {
        // One AccountManager check sets clickability of the title view, the title layout and the
        // search view together.
        if (spread.AccountManager.getInstance().isEnabled(patient.Strings.decode("", ""))) {
            titleBar.titleView.setClickable(true);
            titleBar.titleLayout.setClickable(true);
            searchView.setClickable(true);
        } else {
            titleBar.titleView.setClickable(false);
            titleBar.titleLayout.setClickable(false);
            searchView.setClickable(false);
        }
    }

    /**
     * Loaded in initTitleBar; its indexes match the list page's type indexes used by findTypeIndex
     * and bindTypeListener.
     */
    public comprehensive.JsonList typeList;
    /**
     * Sort direction, persisted under a preference key and read with a default of true.
     */
    public boolean ascending = true;

    /**
     * 初始化顶部栏
     */
    public final void initTitleBar() {
        ascending = data.UserPreferences.getInstance().getBoolean(patient.Strings.decode("", ""), true);

        // True shows the rise2 icon and false the rise icon; the click handler swaps the icon
        // before flipping the flag, so the icon always matches the new state.
        if (ascending) {
            titleBar.setRightResource(R.mipmap.ngg_quote_rise2, 0);
        } else {
            titleBar.setRightResource(R.mipmap.ngg_quote_rise, 0);
        }
        // The second right button is set only when the float feature is enabled.
        if (data.FeatureSettings.getInstance().isFloatEnabled()) {
            titleBar.setRightResource2(R.mipmap.ngg_quote_float, 0);
        }
        titleBar.titleView.setTextSize(19);
        titleBar.titleView.setTextBold(true);
        titleBar.setLeftResource(R.mipmap.a_icon_menu, R.string.main_menu_item_quote);
        titleBar.setCenterVisibility(View.GONE);
        titleBar.setAppTitle("");
        typeList = corporate.QuoteConfig.getTypes();
        // The first type entry becomes the starting currentType when it exists.
        if (typeList.getItem(0) != null) {
            currentType = typeList.getItem(0).getString(patient.Strings.decode("", ""));
        }
        titleBar.setBtnClickListener(new struggle.OnTitleClickListener() {
            @Override
            public void onTitleClick(int pressedId) {
                if (pressedId == R.id.title_left_btn) {//点击滑动菜单按钮
                    // The cast assumes the host activity is MainActivity; a null activity is
                    // skipped.
                    MainActivity activity = ((MainActivity) getActivity());
                    if (activity != null) {
                        activity.toggleMenu();
                    }

                } else if (pressedId == R.id.title_right_btn2) {//点击浮动图标
                    data.Navigator.openQuickSearch(hostContext);
                } else if (pressedId == R.id.title_right_btn) {
                    // The sort click swaps the icon, flips the flag, stores the list page's
                    // sortState, passes the new direction to that page and persists the flag.
                    // Starting from true, the icon becomes rise, and false is pushed and saved.
                    if (ascending) {
                        titleBar.setRightResource(R.mipmap.ngg_quote_rise, 0);
                    } else {
                        titleBar.setRightResource(R.mipmap.ngg_quote_rise2, 0);
                    }
                    ascending = !ascending;
                    if (quoteListFragment != null) {
                        data.UserPreferences.getInstance().putValue(patient.Strings.decode("", ""), quoteListFragment.sortState);
                        quoteListFragment.setAscending(ascending);
                    }
                    data.UserPreferences.getInstance().putBoolean(patient.Strings.decode("", ""), ascending);

                } else if (pressedId == R.id.title_left_secondary_icon) {
                    // Status 0 opens the account screen with codes 200 and 5. Otherwise the
                    // featured channel opens publish, type "14" opens the editor, and anything
                    // else opens publish.
                    if (data.UserPreferences.getInstance().getUserStatus() == 0) {
                        data.Navigator.openAccount(getActivity(), 200, 5);
                    } else {
                        if (currentChannel.equals(patient.Strings.decode("", ""))) {
                            data.Navigator.openPublish(getActivity());
                        } else {
                            if (currentType.equals(String.valueOf(14))) {
                                data.Navigator.openEditor(getActivity(), advantage.ResUtils.getString(R.string.quote_title_edit_product));
                            } else {
                                data.Navigator.openPublish(getActivity());
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onHostVisibleChange(Boolean flag) {
        // When the host becomes visible, this sets the global changed flag and refreshes the
        // selected page only if this fragment is visible and that page is resumed; false does
        // nothing.
        if (flag) {
            upper.RefreshState.getInstance().setChanged(true);
            if (isVisible()) {
                if (currentFragment != null) {
                    if (currentFragment.isResumed())
                        currentFragment.refreshData();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_new_quote;
    }

    /**
     * Has an empty body, so the calls from initView and the Bundle event have no effect here.
     */
    @Override
    public void onLoadStateChange(Boolean flag) {

    }

    @Override
    public void onReset() {
        // Runs as a runnable posted to titleBar, later on the UI thread. It restores defaultType,
        // stores its index through setTypeIndex, applies the same icon and selection rules as
        // switchType and then checks the prompt. findTypeIndex runs after currentType is set, so
        // the stored index belongs to defaultType.
        titleBar.post(new Runnable() {
            public void run() {
                resetPending = true;
                viewPager.setCurrentItem(0);
                currentType = defaultType;
                data.UserPreferences.getInstance().setTypeIndex(findTypeIndex());
                if (titleBar != null) {
                    if (currentType.equals(String.valueOf(14))) {
                        titleBar.setLeftSendaryIcon(R.mipmap.egjh_edit);
                        searchView.setVisibility(View.GONE);
                    } else {
                        titleBar.secondaryIcon.setVisibility(View.GONE);
                        searchView.setVisibility(View.VISIBLE);
                    }
                }
                if (currentType.equals(String.valueOf(14))) {
                    if (quoteListFragment != null) {
                        quoteListFragment.selectType(0);
                    }
                } else if (currentType.equals(String.valueOf(16))) {
                    if (quoteListFragment != null) {
                        quoteListFragment.selectType(1);
                    }
                } else {
                    if (quoteListFragment != null) {
                        quoteListFragment.selectType(findTypeIndex());
                    }
                }
                showPromptIfNeeded();
            }
        });
    }

    /**
     * 获取快讯通知
     */
    public final void fetchNotices() {
        // Loads notices for AppConfig.noticeType. On success, the first titles are shown and the
        // strip made visible, and tapping a title opens the notice at that position, so with five
        // notices three titles appear and position 1 opens the second. An empty result leaves the
        // strip as it was, parse errors are dropped, and failure hides the strip.
        new approximately.NoticeRequest().load(getActivity(), "" + east.AppConfig.noticeType, new data.ResponseCallback() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    String objStr = ((String) obj).trim();
                    final comprehensive.JsonList notices = neighbor.NoticeParser.parse(objStr, east.AppConfig.noticeType);
                    if (notices.size() > 0) {
                        // Limits the rotation to the first three notices.
                        int maxCount = 3;
                        List<String> titles = new ArrayList<>();
                        int count = notices.size();
                        for (int i = 0; i < count && i < maxCount; i++) {
                            titles.add(notices.getItem(i).getString(patient.Strings.decode("", "")));
                        }
                        noticeView.setNoticeList(titles, getResources().getColor(R.color.color_F98F33), 13f, 1, false);
                        notifyLayout.setVisibility(View.VISIBLE);
                        noticeView.setOnItemClickListener(new TextNoticeView.ItemClickListener() {
                            @Override
                            public void onItemClick(TextView textView, int position) {
                                medical.JsonItem node = notices.getItem(position);
                                if (node != null) {
                                    noticeHelper.openNotice(getActivity(), node);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String status, String message) {
                notifyLayout.setVisibility(View.GONE);
            }
        });
    }

    public final void bindTypeListener() {
        // The listener maps the list page's type index to a typeList entry and stores its string
        // as currentType. It then updates the icon, so an index whose entry is "14" shows the edit
        // icon and hides search.
        if (quoteListFragment != null) {
            quoteListFragment.setOnTypeChangeListener(new QuoteListFragment.OnTypeChangeListener() {
                public void onTypeChanged(int mIndex) {
                    medical.JsonItem node = typeList.getItem(mIndex);
                    currentType = node.getString(patient.Strings.decode("", ""));
                    if (currentType.equals(String.valueOf(14))) {
                        titleBar.setLeftSendaryIcon(R.mipmap.egjh_edit);
                        searchView.setVisibility(View.GONE);
                    } else {
                        titleBar.secondaryIcon.setVisibility(View.GONE);
                        searchView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public static MainQuoteFragment newInstance() {
        // Sets no arguments, so onCreate leaves defaultType unchanged.
        return new MainQuoteFragment();
    }

    /**
     * Called on show and resume and has an empty body.
     */
    public final void onShown() {
    }

}
