/*
 * Builds a tabbed quote picker. initData copies the saved tab selections into tabList, skipping
 * two excluded field values. It creates the first tab's fragment up front and lets the pager
 * adapter fetch the other pages through fragmentFor, which caches one QuoteFragment per key in
 * fragments. currentKey and currentFragment follow the selected page. Page changes, onResume and
 * several RxBus events lead to refreshCurrentFragment or subscribeQuotes, which publishes the
 * store's data for currentKey on QuoteBus. initViews must bind tabs and pager before initData
 * runs, because initData dereferences both.
 */
package wide.heritage.exposure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import approval.QuotePagerAdapter;

import hyh.ph.bn.R;

import internet.administrator.controversial.cut.WhereSuspect;

import java.util.HashMap;

import management.unusual.poll.start.StatisticsCrazy;

import housing.BaseFragment;

import advantage.AppContext;

import patient.Strings;

import comprehensive.QuoteTabs;

import medical.QuoteTab;

import ten.QuoteFragment;

import sake.BaseActivity;

import corporate.QuoteSourceStore;



import captain.ThreadPool;

import infection.AppCache;

import recover.QuoteBus;

import gradually.RxBus;

import previous.UiSchedulers;

import atmosphere.ValueConsumer;

import spread.QuoteStore;

public class QuoteAddActivity extends BaseActivity {

    public WhereSuspect pager;
    public StatisticsCrazy tabs;
    public QuotePagerAdapter pagerAdapter;
    public QuoteTabs tabList;
    /**
     * Keys are the tab key prefixed with an empty string, so a null key is stored as "null" and
     * never as a null map key.
     */
    public HashMap<String, QuoteFragment> fragments;
    public QuoteSourceStore quoteStore;
    public View popBackground;
    /**
     * currentFragment and currentKey change together in onPageSelected and are read by
     * refreshCurrentFragment, updateTab and subscribeQuotes.
     */
    public QuoteFragment currentFragment = null;
    public String currentKey = Strings.decode("", "");

    /**
     * Does nothing until initData has set a fragment, or while the inherited resumed flag is
     * false; onResume calls it again, so a skipped refresh still happens when the activity
     * resumes.
     */
    public void refreshCurrentFragment() {
        if (currentFragment != null && resumed) {
            currentFragment.reload();
            subscribeQuotes();
        }
    }

    @Override
    public void initData() {
        quoteStore = new QuoteSourceStore();
        nearly.ProductCache.prepare();
        tabList = new QuoteTabs();
        QuoteTabs self = QuoteSourceStore.loadSelections();
        int size = self.size();
        // Keeps each saved selection whose decoded field matches neither excluded value, in saved
        // order; for example, five selections with one excluded leave four tabs.
        for (int i = 0; i < size; i++) {
            String field = self.get(i).field(Strings.decode("", ""));
            if (!field.equals(Strings.decode("", ""))
                    && !field.equals(Strings.decode("", "")))
            {
                tabList.add(self.get(i));
            }
        }

        fragments = new HashMap<>();
        // Only when a first tab exists does currentKey take its key; otherwise currentKey keeps
        // its initial decoded value.
        if (tabList.get(0) != null) {
            currentKey = tabList.get(0).field(Strings.decode("", ""));
        }
        // Creates the first page with the true flag and caches it here, so fragmentForKey later
        // returns this instance instead of building one with false.
        currentFragment = QuoteFragment.create(currentKey, true);
        fragments.put("" + currentKey, currentFragment);
        // With zero or one tab, the tab strip is hidden and swiping between pages is turned off.
        if (tabList.size() <= 1) {
            tabs.setVisibility(View.GONE);
            pager.setNoScroll(true);
        } else {
            pager.setNoScroll(false);
            tabs.setVisibility(View.VISIBLE);
        }
        // Pages come from fragmentFor, so the pager and the fragments map always share the same
        // instances.
        pagerAdapter = new QuotePagerAdapter(getSupportFragmentManager(), tabList, new QuotePagerAdapter.FragmentFactory() {
            @Override
            public BaseFragment create(String key, int position) {
                return fragmentFor(QuoteAddActivity.this, key);
            }
        });
        pager.setAdapter(pagerAdapter);
        tabs.setOnIsAverageWeight(true);
        tabs.setViewPager(pager);
        // The limit equals the tab count, so every page stays within the limit from any position;
        // with 4 tabs, all 4 stay alive while switching.
        pager.setOffscreenPageLimit(tabList.size());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The bounds check protects currentKey and currentFragment, but selectTab below
                // still runs for any position.
                if (position >= 0 && position < tabList.size()) {
                    QuoteTab tab = tabList.get(position);
                    currentKey = tab.field(Strings.decode("", ""));
                    currentFragment = fragmentFor(QuoteAddActivity.this, currentKey);
                    // Publishing runs on a ThreadPool worker and reads currentKey when it runs,
                    // not when the page was selected.
                    ThreadPool.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            subscribeQuotes();
                        }
                    });
                }
                tabs.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabs.selectTab(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whatever its requestCode, clears AppCache and resets QuoteBus; resultCode
        // 120 is then passed on to this activity's caller and closes this screen.
        AppCache.instance().invalidate();
        AppCache.instance().reset();
        AppCache.instance().clear();
        QuoteBus.instance().reset();
        if (resultCode == 120) {
            setResult(120);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCurrentFragment();
    }

    /**
     * Subscribes to five RxBus events, handled on the main thread and registered through
     * addDisposable; four refresh the current fragment and one sends a non-null QuoteTab to
     * updateTab.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        addDisposable(RxBus.getDefault().onEvent(Strings.decode("", ""), Bundle.class)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new ValueConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle data) throws Exception {
                        refreshCurrentFragment();
                    }
                }));
        addDisposable(RxBus.getDefault().onEvent(Strings.decode("", ""), Bundle.class)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new ValueConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle data) throws Exception {
                        refreshCurrentFragment();
                    }
                }));
        addDisposable(RxBus.getDefault().onEventValue(Strings.decode("", ""), QuoteTab.class)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new ValueConsumer<QuoteTab>() {
                    @Override
                    public void accept(QuoteTab data) throws Exception {
                        refreshCurrentFragment();
                    }
                }));
        addDisposable(RxBus.getDefault().onEventValue(Strings.decode("", ""), QuoteTab.class)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new ValueConsumer<QuoteTab>() {
                    @Override
                    public void accept(QuoteTab tab) throws Exception {
                        if (tab != null) {
                            updateTab(tab);
                        }
                    }
                }));
        addDisposable(RxBus.getDefault().onEvent(Strings.decode("", ""), Bundle.class)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new ValueConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle data) throws Exception {
                        refreshCurrentFragment();
                    }
                }));
    }

    /**
     * Checks the fragment's own isResumed rather than the activity flag; a tab that arrives while
     * the fragment is not resumed is dropped, not queued.
     */
    public void updateTab(QuoteTab tab) {
        if (currentFragment != null && currentFragment.isResumed()) {
            currentFragment.showTab(tab);
        }
    }

    @Override
    public void initViews() {
        tabs = findViewById(R.id.tabs);
        pager = findViewById(R.id.viewpager);
        popBackground = findViewById(R.id.popBackgroundLayout);
        // titleBar is an inherited field, filled here before it is configured.
        titleBar = findViewById(R.id.common_title_bar);
        titleBar.setAppTitle(AppContext.getString(R.string.quote_title_add_product));
        titleBar.setLeftResource(R.mipmap.a_nav_back, 0);
    }

    /**
     * The first call for a key creates a fragment with the false flag and caches it; later calls
     * with the same key return that instance.
     */
    public final QuoteFragment fragmentForKey(String key) {
        if (fragments.containsKey("" + key)) {
            return fragments.get("" + key);
        }
        QuoteFragment fragment = QuoteFragment.create(key, false);
        fragments.put("" + key, fragment);
        return fragment;
    }

    /**
     * Static entry used by the adapter factory and onPageSelected so both go through the same
     * cache.
     */
    public static QuoteFragment fragmentFor(QuoteAddActivity activity, String key) {
        return activity.fragmentForKey(key);
    }

    /**
     * Called on the main thread from refreshCurrentFragment and on a pool thread from
     * onPageSelected.
     */
    @Override
    public void subscribeQuotes() {
        QuoteBus.instance().publish(QuoteStore.instance().fetch(currentKey));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quote_self_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
