/*
 * Hosts two child pages under a two-tab title bar and swaps a MainTabFragment and a
 * CalendarFragment inside the contentFragment container. setupTitleBar reads the start indices
 * from the arguments, sets up the tab listener and picks the first page through selectTabByType.
 * showTab and showRightTab find an existing child by tag or create a new one. showFragment then
 * hides the previous child, shows the new one and updates the visibility hints. currentTag and
 * currentFragment are the state these steps share.
 */
package follow;

import administrator.plant.rose.TitleBar;

import admit.CalendarFragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import crucial.MainTabFragment;

import housing.BaseFragment;

import hyh.ph.bn.R;

import stroke.ScreenUtils;

import struggle.TabClickListener;

public class MainNewsFragment extends housing.BaseFragment {

    public String tagKey = patient.Strings.decode("", "");

    public TitleBar titleBar;
    public RelativeLayout titleBarLayout;

    /**
     * Holds the child that is currently shown. showFragment hides it before showing the next child
     * and then replaces it.
     */
    public BaseFragment currentFragment = null;

    /**
     * Holds the tag of the child being shown. showTab and showRightTab set it before calling
     * showFragment, which uses it both to look the child up and to add it.
     */
    public String currentTag = patient.Strings.decode("", "");
    public int startTab = 0;

    public MainTabFragment currentTab;
    public CalendarFragment settingsTab;

    public View statusBarView;

    public int subTabFlag = 0;
    public int startSubTab = 0;

    public static MainNewsFragment newInstance() {
        MainNewsFragment fragment = new MainNewsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_news;
    }

    @Override
    public void initViews() {
        titleBar = (TitleBar) rootView.findViewById(R.id.main_tab_title_bar);
        titleBarLayout = (RelativeLayout) rootView.findViewById(R.id.title_bar_new);
        statusBarView = rootView.findViewById(R.id.statu_view_height);

        // 设置状态栏高度
        adjustStatusBarHeight();

        setupTitleBar();
    }

    @Override
    public void setupData() {
        // 无需额外数据初始化
    }

    public final void setupTitleBar() {
        // 获取参数
        startTab = getArguments().getInt(patient.Strings.decode("", ""));
        // getInt returns 0 for an absent key. newInstance supplies an empty bundle, so unless the
        // arguments are replaced, startTab, subTabFlag and startSubTab all start at 0.
        subTabFlag = getArguments().getInt(patient.Strings.decode("", ""));
        startSubTab = getArguments().getInt(patient.Strings.decode("", ""));

        // 设置标题栏
        titleBar.setLeftButtonVisible(false);
        titleBar.setLeftResource("");
        titleBar.setBtnClickListener(new TabClickListener() {
            @Override
            public void onTabClick(int viewId) {
                if (viewId == R.id.title_left_btn) {
                    handleBackPressed();
                }
            }
        });

        titleBar.setDividerView(false);
        titleBar.setTabLeftResource(R.string.main_menu_item_new);
        titleBar.setTabRightResource(R.string.home_trade_news_calendar);
        titleBar.selectTab(0);
        titleBar.setSpacing(8);
        titleBar.tabBar.setMiddleResource(0);

        // Tab切换监听
        titleBar.tabBar.setBtnClickListener(new TabClickListener() {
            @Override
            public void onTabClick(int viewId) {
                if (viewId == R.id.rl_main_top_left_tab) {
                    titleBar.setLeftButtonVisible(false);
                    whatever.PageLauncher.launch(getActivity());
                    // When subTabFlag is 1, the left tab reopens sub-tab 0 in flag mode. Otherwise
                    // it goes back to the startSubTab given in the arguments.
                    if (subTabFlag == 1) {
                        selectTab(0, 1);
                    } else {
                        selectTab(startSubTab, subTabFlag);
                    }
                } else if (viewId == R.id.rl_main_top_right_tab) {
                    titleBar.setLeftButtonVisible(false);
                    showRightTab();
                }
            }
        });

        titleBar.setVisibility( View.VISIBLE);

        // 根据索引选择Tab
        selectTabByType(startTab);
    }

    public void showFragment( BaseFragment fragment) {
        // The child manager is fetched on first use and kept in the inherited field. showTab and
        // showRightTab also use that field for their tag lookups.
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        transaction = fragmentManager.beginTransaction();
        Fragment storedFragment = fragmentManager.findFragmentByTag(currentTag);

        // A fragment is added only when nothing is stored under currentTag and it is not already
        // attached, so showing a cached child again only toggles hide and show. An
        // IllegalStateException from add is swallowed.
        if (storedFragment == null && !fragment.isAdded()) {
            try {
                transaction.add(R.id.contentFragment, fragment, currentTag);
            } catch (IllegalStateException ex) {
                // ignored
            }
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(fragment);
        transaction.commit();

        // After the commit, the outgoing child gets a false hint and the incoming one a true hint.
        // If both are the same instance, it ends with true.
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(false);
        }
        fragment.setUserVisibleHint(true);
        currentFragment = fragment;
    }

    public final void showTab(int sub, int subFlag, boolean refresh) {
        currentTag = patient.Strings.decode("", "");
        // A new MainTabFragment receives the sub-tab and the refresh flag through its arguments.
        // An existing one is restored when refresh is set, or otherwise moved to sub. In flag mode
        // 1, sub 0 leaves the current sub-tab unchanged: showTab(0, 1, false) only shows the child
        // again, while showTab(2, 1, false) switches to sub-tab 2.
        currentTab = (MainTabFragment) fragmentManager.findFragmentByTag(currentTag);
        if (currentTab == null) {
            currentTab = MainTabFragment.newInstance();
            Bundle args = currentTab.getArguments();
            args.putInt(patient.Strings.decode("", ""), sub);
            args.putBoolean(patient.Strings.decode("", ""), refresh);
            currentTab.setArguments(args);
        } else if (refresh) {
            currentTab.requestRestore();
        } else {
            if (subFlag == 1) {
                if (sub != 0) currentTab.setCurrentTab(sub);
            } else {
                currentTab.setCurrentTab(sub);
            }
        }
        showFragment(currentTab);
    }

    public void selectTabByType(int type) {
        // Types 0, 1 and 6 only change the tab bar menu. Types 2 to 5 hide the left button and the
        // menu and open the main tab: 3 opens sub-tab 1, 5 forces a refresh through showTab(0, 0,
        // true), and 2 and 4 open sub-tab 0. Any other value does nothing.
        if (type == 0) {
            titleBar.tabBar.setMenuShown(true);
        } else if (type == 1) {
            titleBar.tabBar.showLeftMenu();
        } else if (type == 6) {
            titleBar.tabBar.showRightMenu();
        } else if (type == 2 || type == 3 || type == 4 || type == 5) {
            titleBar.setLeftButtonVisible(false);
            titleBar.tabBar.setMenuShown(false);
            if (type == 4) {
                selectTab(0, 0);
            } else if (type == 3) {
                selectTab(1, 0);
            } else if (type == 5) {
                showTab(0, 0, true);
            } else {
                selectTab(0, 0);
            }
        }
    }

    public void showRightTab() {
        currentTag = patient.Strings.decode("", "");
        settingsTab = (CalendarFragment) fragmentManager.findFragmentByTag(currentTag);
        if (settingsTab == null) {
            // A new calendar child is created only when no fragment is stored under its tag;
            // otherwise the existing instance is reused.
            settingsTab = CalendarFragment.newInstance(false);
        }
        showFragment(settingsTab);
    }

    public boolean handleBackPressed() {
        // While the calendar child is the current one, its isHeaderShowing result is returned; in
        // every other case the method returns true.
        if (currentFragment == settingsTab && settingsTab != null) {
            return settingsTab.isHeaderShowing();
        }
        return true;
    }

    public void selectTab(int sub, int subFlag) {
        showTab(sub, subFlag, false);
    }

    /**
     * 调整状态栏高度
     */
    public final void adjustStatusBarHeight() {
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        // The spacer view is given the status bar's height so the title bar is placed below the
        // status bar.
        params.height = ScreenUtils.instance().statusBarHeight(statusBarView);
        statusBarView.setLayoutParams(params);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
