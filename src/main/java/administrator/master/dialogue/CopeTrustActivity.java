/*
 * Shows coupons under three tabs (unused, used, expired) over a three-page ViewPager. Pages are
 * CouponListFragment instances that getFragment creates lazily and caches in the fragments map
 * under the key that keyForPosition gives each position. The pager adapter, the page-change
 * listener and initData all go through that cache, so each key maps to one shared fragment
 * instance. selectTab records the chosen key and restyles all three tabs. onActivityResult with
 * result code 211 jumps to the second page and refreshes the cached lists after a short delay.
 */
package administrator.master.dialogue;

import administrator.plant.rose.TitleBar;

import advantage.AppContext;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import housing.BaseFragment;

import hyh.ph.bn.R;

import java.util.concurrent.ConcurrentHashMap;

import patient.Strings;

import sake.BaseActivity;

import world.CouponListFragment;

public class CopeTrustActivity extends BaseActivity {

    public ViewPager viewPager;

    public TitleBar titleBar;
    public TextView unusedTab;
    public RelativeLayout unusedLayout;
    public View unusedIndicator;
    public TextView usedTab;
    public RelativeLayout usedLayout;
    public View usedIndicator;
    public TextView expiredTab;
    public RelativeLayout expiredLayout;
    public View expiredIndicator;

    /**
     * Tracks the fragment of the page last shown; initData and onPageSelected keep it current.
     */
    public BaseFragment currentFragment;

    /**
     * Caches fragments by tab key. getFragment only inserts non-null fragments, which
     * ConcurrentHashMap requires.
     */
    public ConcurrentHashMap<String, BaseFragment> fragments = new ConcurrentHashMap<>();
    public String unusedKey = Strings.resolve("", "");
    /**
     * Holds the last key passed to selectTab; before any call it keeps this initial resolved
     * value.
     */
    public String selectedKey = Strings.resolve("", "");

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_management;
    }
    @Override
    public void initData() {
        titleBar.setAppTitle(AppContext.getString(R.string.coupon));
        // Creates or fetches the first page's fragment before the pager is moved to page 0.
        currentFragment = getFragment(keyForPosition(0), 0);
        viewPager.setCurrentItem(0);
        // Highlights whatever selectedKey currently holds.
        selectTab(selectedKey);
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.common_title_bar);

        unusedTab = findViewById(R.id.tvUnusedSelect);
        unusedLayout = findViewById(R.id.rlUnusedSelect);
        unusedIndicator = findViewById(R.id.viewUnusedSelect);

        usedTab = findViewById(R.id.tvUsedSelect);
        usedLayout = findViewById(R.id.rlUsedSelect);
        usedIndicator = findViewById(R.id.viewUsedSelect);

        expiredTab = findViewById(R.id.tvExpiredSelect);
        expiredLayout = findViewById(R.id.rlExpiredSelect);
        expiredIndicator = findViewById(R.id.viewExpiredSelect);

        // This activity itself receives the tab clicks, which are handled in onClick below.
        unusedTab.setOnClickListener(this);
        usedTab.setOnClickListener(this);
        expiredTab.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.view_page);
        // With only three pages, a limit of 3 keeps every created page alive instead of letting
        // the pager destroy off-screen ones.
        viewPager.setOffscreenPageLimit(3);
        CouponPagerAdapter pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                selectTab(keyForPosition(position));
                currentFragment = getFragment(keyForPosition(position), position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 211 needs a bound pager. Moving to page 1 happens at once; the list refresh
        // is posted 500 ms later.
        if (resultCode == 211 && viewPager != null) {
            viewPager.setCurrentItem(1);
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Any exception from the casts or refresh calls is swallowed, so the activity
                    // keeps running.
                    try {
                        // Each block refreshes the fragment cached under one key, but only if that
                        // key is present with a non-null value.
                        if (fragments.containsKey(Strings.resolve("", "")) && fragments.get(Strings.resolve("", "")) != null) {
                            ((CouponListFragment)fragments.get(Strings.resolve("", ""))).onRefresh();
                        }
                        if (fragments.containsKey(Strings.resolve("", "")) && fragments.get(Strings.resolve("", "")) != null) {
                            ((CouponListFragment)fragments.get(Strings.resolve("", ""))).onRefresh();
                        }
                        if (fragments.containsKey(Strings.resolve("", "")) && fragments.get(Strings.resolve("", "")) != null) {
                            ((CouponListFragment)fragments.get(Strings.resolve("", ""))).onRefresh();
                        }
                    } catch (Exception e) {

                    }
                }
            }, 500);

        }
    }

    /**
     * Builds each label from the localized tab name, a resolved prefix, the count and a resolved
     * suffix. For example, unused = 5 puts 5 between the two resolved pieces after the unused
     * name. Nothing changes if the tabs are not bound yet.
     */
    public void setCounts(int unused, int used, int expired) {
        if (unusedTab != null && usedTab != null && expiredTab != null) {
            unusedTab.setText(AppContext.getString(R.string.unused) + Strings.resolve("", "")+unused +Strings.resolve("", ""));
            usedTab.setText(AppContext.getString(R.string.used) + Strings.resolve("", "") + used +Strings.resolve("", ""));
            expiredTab.setText(AppContext.getString(R.string.expired) + Strings.resolve("", "") + expired +Strings.resolve("", ""));
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each tab id to page 0, 1 or 2 and highlights it. When the page actually changes,
        // onPageSelected also runs selectTab. Clicks from other views are ignored.
        int id = v.getId();
        if (id == R.id.tvUnusedSelect) {
            viewPager.setCurrentItem(0);
            selectTab(Strings.resolve("", ""));
        } else if (id == R.id.tvUsedSelect) {
            viewPager.setCurrentItem(1);
            selectTab(Strings.resolve("", ""));
        } else if (id == R.id.tvExpiredSelect) {
            viewPager.setCurrentItem(2);
            selectTab(Strings.resolve("", ""));
        }
    }

    /**
     * Positions 0, 1 and 2 each have their own branch; any other int, including negative ones,
     * takes the final branch.
     */
    public final String keyForPosition(int pos) {
        if (pos == 0) {
            return Strings.resolve("", "");
        } else if (pos == 1) {
            return Strings.resolve("", "");
        } else if (pos == 2) {
            return Strings.resolve("", "");
        } else {
            return Strings.resolve("", "");
        }
    }

    /**
     * A cache hit returns the stored fragment whatever the position. On a miss, a fragment is
     * built only when the tag is non-empty and equals one of the three resolved keys. The
     * fragment's argument comes from keyForPosition(position), not from the tag. An unmatched tag
     * returns null and caches nothing.
     */
    public final BaseFragment getFragment(String tag, int position) {
        if (fragments.containsKey(tag)) {
            return fragments.get(tag);
        } else {
            if (!TextUtils.isEmpty(tag) && tag.equals(Strings.resolve("", ""))) {
                CouponListFragment fg = CouponListFragment.newInstance(keyForPosition(position));
                fragments.put(tag, fg);
                return fg;
            } else if (!TextUtils.isEmpty(tag) && tag.equals(Strings.resolve("", ""))) {
                CouponListFragment fg = CouponListFragment.newInstance(keyForPosition(position));
                fragments.put(tag, fg);
                return fg;
            } else if (!TextUtils.isEmpty(tag) && tag.equals(Strings.resolve("", ""))) {
                CouponListFragment fg = CouponListFragment.newInstance(keyForPosition(position));
                fragments.put(tag, fg);
                return fg;
            }else{
                return null;
            }
        }

    }

    /**
     * Resets all three tabs to grey text, normal typeface and hidden indicator, then highlights
     * only the tab whose key matches. A key that matches none leaves every tab unhighlighted. The
     * tab must be non-null, since equals is called on it.
     */
    public void selectTab(String tab) {
        selectedKey = tab;
        unusedTab.setTextColor(getResources().getColor(R.color.color_999999));
        usedTab.setTextColor(getResources().getColor(R.color.color_999999));
        expiredTab.setTextColor(getResources().getColor(R.color.color_999999));

        unusedTab.setTypeface(Typeface.DEFAULT);
        usedTab.setTypeface(Typeface.DEFAULT);
        expiredTab.setTypeface(Typeface.DEFAULT);

        unusedIndicator.setVisibility(View.GONE);
        usedIndicator.setVisibility(View.GONE);
        expiredIndicator.setVisibility(View.GONE);

        // highlight the selected tab
        if (tab.equals(Strings.resolve("", ""))) {
            unusedTab.setTypeface(Typeface.DEFAULT_BOLD);
            unusedTab.setTextColor(getResources().getColor(R.color.color_333333));
            unusedIndicator.setVisibility(View.VISIBLE);
        } else if (tab.equals(Strings.resolve("", ""))) {
            usedTab.setTypeface(Typeface.DEFAULT_BOLD);
            usedTab.setTextColor(getResources().getColor(R.color.color_333333));
            usedIndicator.setVisibility(View.VISIBLE);
        } else if (tab.equals(Strings.resolve("", ""))) {
            expiredTab.setTypeface(Typeface.DEFAULT_BOLD);
            expiredTab.setTextColor(getResources().getColor(R.color.color_333333));
            expiredIndicator.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Gives the pager a fixed count of 3. getItem goes through getFragment, so the pager shows the
     * same cached instances the activity refreshes.
     */
    public class CouponPagerAdapter extends FragmentPagerAdapter {

        public FragmentManager fragmentManager;

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
            // The manager is kept in a field and also passed to the base adapter, which does the
            // fragment transactions.
            fragmentManager = fm;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int pos) {
            return getFragment(keyForPosition(pos), pos);
        }
    }

}
