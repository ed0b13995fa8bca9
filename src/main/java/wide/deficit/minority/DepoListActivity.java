/*
 * Hosts two tab fragments in a ViewPager, driven by two text tabs and a title bar. getFragment
 * creates fragments lazily and caches them by key in fragmentCache. The pager adapter, the
 * page-change listener and selectTab all resolve fragments through keyForPosition and getFragment,
 * so each key keeps one instance. Tab taps only move the pager, and the page-change callback
 * recolours the tabs through updateTabs and tracks currentFragment. The right title button uses
 * currentFragment to open the filter. initData uses viewPager and the tab views that initView
 * assigns, so initView has to run first.
 */
package wide.deficit.minority;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import hyh.ph.bn.R;

import java.util.concurrent.ConcurrentHashMap;

import struggle.OnButtonClickListener;

public class DepoListActivity extends sake.BaseActivity {

    public true_.DepoListPresenter presenter;
    public TextView tabOneText;
    public RelativeLayout tabOneLayout;
    public TextView tabTwoText;
    public RelativeLayout tabTwoLayout;
    public ViewPager viewPager;
    public String firstTab = patient.StringDecoder.decode("",
            "");
    /**
     * Starts from the key set in the constructor and is overwritten by each updateTabs call.
     */
    public String selectedTab;
    public housing.BaseFragment currentFragment = null;

    /**
     * 管理fragment
     */
    public ConcurrentHashMap<String, housing.BaseFragment> fragmentCache = new ConcurrentHashMap<>();

    public DepoListActivity() {
        this.selectedTab = patient.StringDecoder.decode("",
                "");
    }

    public final housing.BaseFragment getFragment(String key) {
        // A cached key returns its existing fragment; an empty or unknown key returns null and is
        // not cached.
        if (fragmentCache.containsKey(key)) {
            return fragmentCache.get(key);
        }

        if (!TextUtils.isEmpty(key) && key.equals(patient.StringDecoder.decode("",
                ""))) {
            // The first key builds a FirstTabFragment and the second a FilterTabFragment, each
            // stored before being returned.
            lose.FirstTabFragment fragment = lose.FirstTabFragment.newInstance();
            fragmentCache.put(key, fragment);
            return fragment;
        } else if (!TextUtils.isEmpty(key) && key.equals(patient.StringDecoder.decode(
                "",
                ""))) {
            loan.FilterTabFragment fragment = loan.FilterTabFragment.newInstance();
            fragmentCache.put(key, fragment);
            return fragment;
        } else {
            return null;
        }
    }

    public void selectTab(String key) {
        // A key matching neither tab leaves the pager where it is, but currentFragment is still
        // reassigned, possibly to null.
        if (key.equals(patient.StringDecoder.decode("", ""))) {
            viewPager.setCurrentItem(0);
        } else if (key.equals(patient.StringDecoder.decode("", ""))) {
            viewPager.setCurrentItem(1);
        }

        currentFragment = getFragment(key);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_depo_list_activity;
    }

    @Override
    public void initData() {
        presenter = new true_.DepoListPresenter(this);
        // Applies the initial key to both the pager position and the tab colours.
        selectTab(selectedTab);
        updateTabs(selectedTab);
    }

    @Override
    public void initView() {
        // 设置标题
        titleBar.setAppTitle(R.string.depo_depo_list_title);

        // 设置右侧按钮的图片
        titleBar.setRightResource(R.mipmap.filiter_bottle, 0);
        // The right button starts hidden, matching what updateTabs does for the first tab.
        titleBar.setRightButton(false);

        tabOneText = (TextView) findViewById(R.id.tvSelect1);
        tabOneLayout = (RelativeLayout) findViewById(R.id.rlSelect1);
        tabTwoText = (TextView) findViewById(R.id.tvSelect2);
        tabTwoLayout = (RelativeLayout) findViewById(R.id.rlSelect2);
        tabOneText.setOnClickListener(this);
        tabTwoText.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.view_page);
        // The limit of 3 exceeds the two pages, so neither fragment is destroyed when it goes
        // offscreen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new TabPagerAdapter(fragmentManager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps tab colours and currentFragment in step with swipes as well as with tab
                // taps.
                updateTabs(keyForPosition(position));
                currentFragment = getFragment(keyForPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        titleBar.setBtnClickListener(new OnButtonClickListener() {
            @Override
            public void onClick(int resId) {
                // The left button closes the screen; the right one calls showFilter only while the
                // current fragment is a FilterTabFragment.
                if (resId == R.id.title_left_btn) {
                    finish();
                } else if (resId == R.id.title_right_btn) {
                    // 右侧按钮功能
                    if (currentFragment instanceof loan.FilterTabFragment) {
                        ((loan.FilterTabFragment) currentFragment).showFilter();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are ignored; the page-change listener does the rest.
        if (!campus.ClickUtils.isFastClick()) {
            int id = v.getId();
            if (id == R.id.tvSelect1) {
                viewPager.setCurrentItem(0);
            } else if (id == R.id.tvSelect2) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    public void updateTabs(String key) {
        selectedTab = key;
        // Both tabs are reset to color_c before the selected one gets color_k, so an unknown key
        // leaves both unselected and the title bar unchanged.
        tabOneText.setTextColor(getResources().getColor(R.color.color_c));
        tabTwoText.setTextColor(getResources().getColor(R.color.color_c));
        if (key.equals(patient.StringDecoder.decode("", ""))) {
            tabOneText.setTextColor(getResources().getColor(R.color.color_k));
            titleBar.setRightButton(false);
        } else if (key.equals(patient.StringDecoder.decode("", ""))) {
            tabTwoText.setTextColor(getResources().getColor(R.color.color_k));
            // Selecting the second tab sets the right icon again, while the first tab hides the
            // button.
            titleBar.setRightResource(R.mipmap.filiter_bottle, 0);
        }
    }

    public final String keyForPosition(int position) {
        // Positions 0 and 1 map to the two tab keys; any other position falls back to a third
        // decoded value.
        if (position == 0) {
            return patient.StringDecoder.decode("", "");
        } else if (position == 1) {
            return patient.StringDecoder.decode("", "");
        }
        return patient.StringDecoder.decode("",
                "");
    }

    // 管理fragment
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public FragmentManager manager;

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
            this.manager = manager;
        }

        @Override
        public int getCount() {
            // Two pages, at positions 0 and 1.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Delegates to getFragment, so the pager and the activity share the cached instances.
            return getFragment(keyForPosition(position));
        }
    }
}
