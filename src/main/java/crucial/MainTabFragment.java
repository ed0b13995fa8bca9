/*
 * Shows a row of text tabs over a ViewPager whose pages are child fragments built from tab data
 * loaded by corporate.TabRepository. initView must run before initData, which reads the arguments,
 * loads tabs, wires the adapter and page listener, and queues the final pager binding on rootView.
 * obtainFragment creates child fragments and caches them by tab title. currentFragment follows
 * page selection so that onHiddenChanged can refresh the visible child. When restoreState is set,
 * restoreSelection moves the pager to the first tab flagged with 1.
 */
package crucial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import approval.TabPagerAdapter;

import hyh.ph.bn.R;

import java.util.concurrent.ConcurrentHashMap;

import management.sister.mountain.lawyer.AnimImageView;
import management.unusual.poll.start.StatisticsCrazy;

/**
 * 纯 ViewPager+Fragment 可配文本 Tab
 */
public class MainTabFragment extends housing.BaseFragment {

    /**
     * Always sets an empty Bundle, so getArguments in initData is non-null and its lookups fall
     * back to 0 and false.
     */
    public static MainTabFragment newInstance(){
        MainTabFragment tabFragment = new MainTabFragment();
        tabFragment.setArguments(new Bundle());
        return tabFragment;
    }

    public StatisticsCrazy tabLayout;
    public ViewPager viewPager;
    /** 需要动画的控件 */
    public AnimImageView animView;

    /** pager 的 Adapter */
    public TabPagerAdapter pagerAdapter;

    /** Tab 列表数据 */
    public comprehensive.TabList tabData;
    public corporate.TabRepository tabRepository;

    /**
     * Index of the tab to show; it must be a valid position in tabData when initData reads its
     * title.
     */
    public int selectedIndex = 0;
    public String currentTitle;

    /** 缓存Tab 需要显示的Fragment */
    public ConcurrentHashMap<String, housing.BaseFragment> fragmentCache;

    /** 当前显示的子Fragment */
    public housing.BaseFragment currentFragment = null;

    /** 是否定位到被标记的 Tab */
    public boolean restoreState = false;

    @Override
    public void initData() {

        // Queued to run on the UI thread after initData returns; the later binding runnable is
        // queued behind it.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                subscribeQuotes();
            }
        });

        Bundle bundle = getArguments();
        selectedIndex = bundle.getInt(patient.StringCodec.decode("", ""));
        restoreState = bundle.getBoolean(patient.StringCodec.decode("", ""),false);

        tabRepository = new corporate.TabRepository();
        tabData = tabRepository.loadTabs();
        // With no tabs the method stops here, leaving pagerAdapter, fragmentCache and the
        // listeners unset, so the pager stays empty.
        if(tabData.size() == 0){
            return;
        }
        // More than five tabs turns off equal widths: six tabs give false, five give true.
        if(tabData.size() > 5){
            // 不填充整个内容
            tabLayout.setOnIsAverageWeight(false);
        } else {
            // 填充整个内容
            tabLayout.setOnIsAverageWeight(true);
        }

        currentTitle = tabData.get(selectedIndex).getString(patient.StringCodec.decode("", ""));

        // 缓存Tab 下需要显示的Fragment
        fragmentCache = new ConcurrentHashMap<>();
        // The factory passes type and data only for an index inside tabData; the fragment it
        // returns is the same cached one onPageSelected later gets for that title.
        pagerAdapter = new TabPagerAdapter(host, tabData, new TabPagerAdapter.FragmentFactory() {
            @Override
            public housing.BaseFragment createFragment(String title, int tabIndex) {
                String fragmentType = "";
                String fragmentData = "";
                if(tabIndex >= 0 && tabIndex < tabData.size()){
                    medical.TabItem currentTab = tabData.get(tabIndex);
                    fragmentData = currentTab.getString(patient.StringCodec.decode("", ""));
                    fragmentType = currentTab.getString(patient.StringCodec.decode("", ""));
                }
                return obtainFragment(fragmentType, fragmentData, title, tabIndex);

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates currentTitle and currentFragment from the selected tab; inside this
                // block the local tabData string hides the field. Until the first selection event,
                // currentFragment stays null.
                if(position >= 0 && position < tabData.size()){
                    medical.TabItem currentTab = tabData.get(position);
                    currentTitle = currentTab.getString(patient.StringCodec.decode("", ""));
                    String tabStyle = currentTab.getString(patient.StringCodec.decode("", ""));
                    String tabData = currentTab.getString(patient.StringCodec.decode("", ""));

                    currentFragment = obtainFragment(tabStyle, tabData, currentTitle, position);
                }
                tabLayout.selectTab(viewPager.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A throwaway pager whose adapter supplies only titles and count, giving tabLayout tabs to
        // show before the real adapter is attached in the posted runnable below.
        ViewPager fakeVP = new ViewPager(getActivity());
        fakeVP.setAdapter(new collapse.BasePagerAdapter() {
            @Override
            public CharSequence getPageTitle(int position) {
                String resultTitle = "";
                if(position >= 0 && position < tabData.size()){
                    resultTitle = tabData.get(position).getString(patient.StringCodec.decode("", ""));
                }
                return resultTitle;
            }

            @Override
            public int getCount() {
                return tabData.size();
            }

            @Override
            public boolean isViewFromObject(View p1, Object p2) {
                return false;
            }
        });
        tabLayout.setViewPager(fakeVP);
        tabLayout.selectTab(0);

        // Runs after the queued subscribeQuotes: it attaches the real adapter, rebinds tabLayout
        // to the real pager, applies restoreSelection and hides animView.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // 重新设置Adapter
                viewPager.setAdapter(pagerAdapter);

                tabLayout.setViewPager(viewPager);
                tabLayout.selectTab(viewPager.getCurrentItem());

                // 定位选中的 Tab
                restoreSelection();
                animView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initView() {
        tabLayout = rootView.findViewById(R.id.tabs);
        viewPager = rootView.findViewById(R.id.viewpager);
        animView = rootView.findViewById(R.id.newImageAnim);
    }

    @Override
    public void subscribeQuotes() {
        // Reports to recover.PageTracker the value from
        // spread.JetSelf.chopinesque().laparotome(0); it runs during setup and each time the
        // fragment is shown again.
        recover.PageTracker.getInstance().track(spread.JetSelf.chopinesque().laparotome(0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tab_important;
    }

    /**
     * Sets the flag before restoring, so the flagged-tab search runs even when the arguments had
     * it off.
     */
    public void requestRestore(){
        restoreState = true;
        restoreSelection();
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);

        // 界面显示出来
        if (!hidden) {
            // On becoming visible, re-tracks the page, forwards the change to the visible child,
            // then calls whichever reload method its type offers; other child types only get the
            // forwarded call.
            subscribeQuotes();
            if(currentFragment != null){
                currentFragment.onHiddenChanged(hidden);

                // 子项界面主动刷新
                if(currentFragment instanceof russian.DefaultPageFragment) {
                    russian.DefaultPageFragment psf = (russian.DefaultPageFragment)currentFragment;
                    psf.refresh();
                } else if(currentFragment instanceof admit.SwitchPageFragment) {
                    admit.SwitchPageFragment cgf = (admit.SwitchPageFragment)currentFragment;
                    cgf.reload();
                } else if(currentFragment instanceof intelligence.TypedPageFragment) {
                    intelligence.TypedPageFragment ssf = (intelligence.TypedPageFragment)currentFragment;
                    ssf.refreshContent();
                }
            }
        }
    }

    public final void restoreSelection(){
        // Picks the first tab whose flag equals 1; with no match, or with restoreState off,
        // selectedIndex keeps its earlier value, such as the one from the arguments.
        if(restoreState && tabData != null && tabData.getItems() != null && tabData.getItems().size() > 0){
            for(int i = 0;i < tabData.getItems().size();i ++){
                medical.TabItem ti = tabData.getItems().get(i);
                if(ti.getInt(patient.StringCodec.decode("", "")) == 1) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        // The null check allows calls before initView has found the pager.
        if(viewPager != null) {
            viewPager.setCurrentItem(selectedIndex);
        }
    }

    /**
     * 根据类型构建 Fragment，按标题缓存。
     */
    public final housing.BaseFragment obtainFragment(String fragmentType, String data, String title, int tabIndex) {
        housing.BaseFragment fragment;
        // Keyed by title alone, so tabs sharing a title share one fragment, and the type and data
        // passed on later calls are ignored.
        if(fragmentCache.containsKey(title)){
            fragment = fragmentCache.get(title);
            return fragment;
        } else {
            // The type is matched against two decoded keys; anything else, including an empty
            // type, builds a TypedPageFragment with another string read from the tab at tabIndex.
            if(!TextUtils.isEmpty(fragmentType) && fragmentType.equals(patient.StringCodec.decode("", ""))){
                fragment = russian.DefaultPageFragment.newInstance("", false);
            } else if(!TextUtils.isEmpty(fragmentType) && fragmentType.equals(patient.StringCodec.decode("", ""))){
                fragment = admit.SwitchPageFragment.newInstance(false);
            } else {
                fragment = intelligence.TypedPageFragment.newInstance(title, fragmentType, data, tabData.get(tabIndex).getString(patient.StringCodec.decode("", "")));
            }
            fragmentCache.put(title, fragment);
        }
        return fragment;
    }

    /**
     * When the position differs from the current one, the pager fires onPageSelected, which
     * updates currentTitle and currentFragment.
     */
    public void setCurrentTab(int position){
        if(viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }
}
