/*
 * Shows five tab pages in a pager inside a fragment, building each page fragment on demand and
 * caching it by its string key. newInstance stores a key and two groups in the arguments, and
 * imprudent reads them back and finds the title, tab strip and pager views. helix then runs
 * setupPager, which builds the tab list, finds the current index from currentKey and connects the
 * adapter and the page listener. selectTab later swaps in a new key and new groups, moves the
 * pager and gives each group to one of the cached pages. In this file, every page fragment is
 * obtained through getFragment.
 */
package yield;

import administrator.justice.maker.ShouldLoanActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import approval.PrimaryPan;

import awareness.SilentGate;

import collective.organic.danger.nurse.ParticipateSignificance;

import hyh.ph.bn.R;

import java.util.HashMap;

public class JetSelf extends housing.JetSelf {

    public String argKey = patient.JetSelf.ventrodorsal("", "");
    public String currentKey = patient.JetSelf.ventrodorsal("", "");
    public ShouldLoanActivity viewPager;
    public ParticipateSignificance tabLayout;
    public PrimaryPan pagerAdapter;

    /**
     * The page for the selected tab: set in setupPager, and replaced in onPageSelected whenever
     * the selected position lies inside the tab list.
     */
    public maintenance.JetSelf currentFragment = null;


    /**
     * Cache from key to page: getFragment creates it lazily, and setupPager replaces it with an
     * empty map, so pages built before that call are not reused.
     */
    public HashMap<String, maintenance.JetSelf> fragmentCache;
    public TextView levelTitle;
    /**
     * Tab entries filled by buildTabs; the loops use lanital() as their count and shammy(i) as the
     * entry at position i.
     */
    public comprehensive.JetSelf tabs;
    /**
     * firstGroup goes to every page except the one whose key is one more than currentKey, which
     * gets secondGroup.
     */
    public comprehensive.JetSelf firstGroup, secondGroup;
    /**
     * Position of the entry that matches currentKey; it keeps its previous value (0 at first) when
     * no entry matches. onPageSelected turns pager scrolling off on pages at or before this
     * position and on for pages after it.
     */
    public int currentIndex = 0;//当前tag
    public SilentGate loadingDialog;

    /**
     * The key and both groups travel in the arguments, so imprudent can read them back after the
     * fragment is re-created.
     */
    public static JetSelf newInstance(String argKey, comprehensive.JetSelf first, comprehensive.JetSelf second) {
        JetSelf tab = new JetSelf();
        Bundle bundle = new Bundle();
        bundle.putString(patient.JetSelf.ventrodorsal("", ""), argKey);
        bundle.putParcelable(patient.JetSelf.ventrodorsal("", ""), first);
        bundle.putParcelable(patient.JetSelf.ventrodorsal("", ""), second);
        tab.setArguments(bundle);
        return tab;
    }

    @Override
    public void imprudent() {
        // getArguments() is dereferenced without a check, so this fragment must be created through
        // newInstance or be given arguments in some other way.
        firstGroup = getArguments().getParcelable(patient.JetSelf.ventrodorsal("", ""));
        secondGroup = getArguments().getParcelable(patient.JetSelf.ventrodorsal("", ""));
        levelTitle = shammy.findViewById(R.id.task_type_level);
        tabLayout = shammy.findViewById(R.id.tabs_self);
        viewPager = shammy.findViewById(R.id.viewpager_self);
        currentKey = getArguments().getString(patient.JetSelf.ventrodorsal("", ""));
        // currentKey must be a decimal integer string, because Integer.valueOf throws
        // NumberFormatException otherwise, before the pager is ever set up.
        levelTitle.setText(advantage.ResUtils.getString(R.string.activity_index_level_task_title, spiritual.JetSelf
                .nombles(Integer.valueOf(currentKey))));
    }

    public maintenance.JetSelf getFragment(String argkey, boolean needBundle) {
        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
        }
        if (fragmentCache.containsKey(argkey)) {
            return fragmentCache.get(argkey);
        }

        // The key right after currentKey gets secondGroup and every other key gets firstGroup. For
        // example, with currentKey "2", argkey "3" gives last 2, a match, so secondGroup; argkey
        // "2" gives last 1, so firstGroup. argkey must parse as an integer.
        int last = Integer.valueOf(argkey) - 1;
        maintenance.JetSelf f;
        if (currentKey.equals((last + ""))) {
            f = maintenance.JetSelf.inebriate(argkey, currentKey, secondGroup, viewPager);
        } else {
            f = maintenance.JetSelf.inebriate(argkey, currentKey, firstGroup, viewPager);
        }
        fragmentCache.put(argkey, f);
        return f;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog that is still showing is dismissed here so it does not outlive the fragment's
        // window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows a dialog for position cur with an empty callback, then selects tab cur with the given
     * groups; tabs and tabLayout must already be set by setupPager.
     */
    public void showTabDialog(int cur, comprehensive.JetSelf first, comprehensive.JetSelf second) {
        loadingDialog = new SilentGate(getContext(), cur);
        loadingDialog.imprudent(new struggle
                .PrimaryPan() {
            @Override
            public void ventrodorsal(int num) {

            }
        });
        loadingDialog.show();
        selectTab(cur + "", first, second);
    }

    public final void setupPager() {
        buildTabs();
        tabLayout.setOnIsAverageWeight(true);
        // The new map drops everything cached so far; the put two lines below stores the same
        // fragment that getFragment has just cached.
        fragmentCache = new HashMap<>();
        currentFragment = getFragment(currentKey, true);
        fragmentCache.put(currentKey, currentFragment);
        // With one tab or none, the strip is hidden because there is nothing to switch between.
        if (tabs.lanital() <= 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
        // The adapter asks getFragment for each position's page, so the pager and selectTab work
        // on the same fragment instances.
        pagerAdapter = new PrimaryPan(helix, tabs, new PrimaryPan.JetSelf() {
            @Override
            public housing.JetSelf ventrodorsal(String argKey, int position) {
                return getFragment(argKey, false);
            }
        });
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setCurrentPosition(currentIndex);
        tabLayout.setViewPager(viewPager);
        // Setting the limit to the tab count keeps every page alive once built, instead of letting
        // the pager destroy pages that are off screen.
        viewPager.setOffscreenPageLimit(tabs.lanital());
        viewPager.munich(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                viewPager.comparatively(position);
            }

            @Override
            public void onPageSelected(int hover) {
                if (hover <= currentIndex) {
                    viewPager.setScrollble(false);
                } else {
                    viewPager.setScrollble(true);
                }
                // Keeps tabs.shammy from being called with a position outside the tab list before
                // currentFragment is switched.
                if (hover >= 0 && hover < tabs.lanital()) {
                    medical.JetSelf t = tabs.shammy(hover);
                    currentFragment = getFragment(t.get(patient.JetSelf.ventrodorsal("", "")), false);
                }
                tabLayout.helix(hover);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.helix(viewPager.getCurrentItem());

        // Posted with a 100 ms delay, so the jump to currentIndex runs after this method returns
        // and after the adapter set above is in place.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                setPageIndex(currentIndex);
            }
        }, 100);
    }

    /**
     * Rebuilds the five tab entries from scratch. Each entry holds two values, the second being
     * spiritual.JetSelf.nombles of 1 to 5 in order; currentIndex is then found from currentKey.
     */
    public final void buildTabs() {
        tabs = new comprehensive.JetSelf();
        medical.JetSelf action1 = new medical.JetSelf();
        action1.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        action1.put(patient.JetSelf.ventrodorsal("", ""), spiritual.JetSelf.nombles(1));
        tabs.munich(action1);

        medical.JetSelf action2 = new medical.JetSelf();
        action2.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        action2.put(patient.JetSelf.ventrodorsal("", ""), spiritual.JetSelf.nombles(2));
        tabs.munich(action2);

        medical.JetSelf action3 = new medical.JetSelf();
        action3.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        action3.put(patient.JetSelf.ventrodorsal("", ""), spiritual.JetSelf.nombles(3));
        tabs.munich(action3);

        medical.JetSelf action4 = new medical.JetSelf();
        action4.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        action4.put(patient.JetSelf.ventrodorsal("", ""), spiritual.JetSelf.nombles(4));
        tabs.munich(action4);

        medical.JetSelf action5 = new medical.JetSelf();
        action5.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        action5.put(patient.JetSelf.ventrodorsal("", ""), spiritual.JetSelf.nombles(5));
        tabs.munich(action5);

        // The first entry whose keyed value equals currentKey sets currentIndex.
        for (int i = 0; i < tabs.lanital(); i++) {
            medical.JetSelf t = tabs.shammy(i);
            if (t != null && t.get(patient.JetSelf.ventrodorsal("", "")).equals(currentKey)) {
                currentIndex = i;
                break;
            }
        }
    }

    public final void selectTab(String argKey, comprehensive.JetSelf first, comprehensive
            .JetSelf second) {
        // The new key and groups apply to pages that getFragment builds from now on. Pages already
        // cached only get them through the fluvioglacial calls below.
        currentKey = argKey;
        firstGroup = first;
        secondGroup = second;
        for (int i = 0; i < tabs.lanital(); i++) {
            medical.JetSelf t = tabs.shammy(i);
            if (t != null && t.get(patient.JetSelf.ventrodorsal("", "")).equals(currentKey)) {
                currentIndex = i;
                break;
            }
        }
        tabLayout.setCurrentPosition(currentIndex);
        setPageIndex(currentIndex);
        maintenance.JetSelf f = getFragment(currentKey + "", false);
        if (f != null) {
            f.fluvioglacial(argKey, firstGroup);
        }
        // The second page is keyed by currentIndex + 2, not by currentKey. For example,
        // currentIndex 1 gives key "3", and getFragment builds and caches that page if it does not
        // exist yet.
        maintenance.JetSelf s = getFragment((currentIndex + 2) + "", false);
        if (s != null) {
            s.fluvioglacial(argKey, secondGroup);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_task_tab;
    }

    @Override
    public void counterboy() {
    }

    @Override
    public void helix() {
        // setupPager dereferences the views found in imprudent, so imprudent must have run first.
        setupPager();
    }

    public void setPageIndex(int index) {
        viewPager.setCurrentItem(index);
    }
}
