/*
 * ChartFragment hosts one of three child chart fragments (time, detail or kline) in a content
 * container, under a row of tabs that switches between them. Tab titles come from
 * quietly.ChartTabs according to orientation. A tab click or menu pick reaches onTabSelected,
 * which stores the chart type, sets currentTag and calls a show method. That method finds the
 * child by tag or creates it with chartIndex and subIndex arguments, and showFragment then hides
 * the previous child and shows the new one. currentFragment is the shared state that most update
 * methods check before they forward tick data, precision or refresh flags, and setPortrait must
 * follow initViews because it uses the views found there.
 */
package nation;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import car.OnSelectListener;

import collective.lawn.gender.longterm.TickChart;

import housing.BaseFragment;

import hyh.ph.bn.R;

import management.sister.mountain.lawyer.AnimImageView;

import moment.TimeFragment;

import on.port.before.ColorTextView;

import patient.StringDecoder;

import west.DetailFragment;

public class ChartFragment extends BaseFragment {

    /**
     * Cached children, assigned by the show methods; each stays null until its tab has been shown
     * once, so every forwarding method null-checks it.
     */
    public TimeFragment timeFragment;
    public DetailFragment detailFragment;
    public twin.KlineFragment klineFragment;
    /**
     * Shared with TabAdapter, which reads it live; in portrait the last slot can be overwritten
     * with the current chart type's title or a menu pick.
     */
    public String[] tabTitles;
    public AnimImageView kchartAnim;
    public AnimImageView viceAnim;
    public LinearLayout animLayout;
    public TabAdapter tabAdapter;
    public View klineLayout;
    public View bottomDivider;
    public transformation.ChartMenuPopup menuPopup;
    public View dividerView;
    public RecyclerView tabsView, tabsLandView;
    public View volumeLayout;
    /**
     * Default used only until setArguments replaces it, which falls back to 2 when the bundle
     * lacks the key.
     */
    public int subIndex = 14;
    /**
     * The child now shown; update methods compare it by identity with the cached children to
     * decide which one gets data or flags.
     */
    public BaseFragment currentFragment = null;
    /**
     * Used both to look up an existing child and as the tag when adding one, so onTabSelected must
     * set it before calling a show method.
     */
    public String currentTag = "";
    /**
     * In portrait this is the last tab, which opens the chart menu instead of switching directly.
     */
    public int selectedTabIndex = 0;
    public boolean isPortrait = true;
    public boolean nightMode = true;
    public int chartIndex;
    public boolean showOnLoad = true;
    /**
     * Set from setUserVisibleHint; onTabSelected only shows volumeLayout when it is true.
     */
    public boolean userVisible = false;
    /**
     * Kept so that a kline child created later still receives it, and fed repository tick data in
     * loadTickData.
     */
    public TickChart tickSource;

    /**
     * Packs the three values into a Bundle; the setArguments override below reads them back at
     * once, so the fields are filled before the view exists.
     */
    public static synchronized ChartFragment newInstance(int chartIndex, int subIndex, boolean showOnLoad) {
        final ChartFragment chartFragment = new ChartFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode("", ""), chartIndex);
        bundle.putInt(StringDecoder.decode("", ""), subIndex);
        bundle.putBoolean(StringDecoder.decode("", ""), showOnLoad);
        chartFragment.setArguments(bundle);
        return chartFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart4_index;
    }

    /**
     * Defaults are 0 for chartIndex, 2 for subIndex and false for showOnLoad when a key is absent;
     * attaching arguments also marks chartCreated in ChartSettings.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        chartIndex = getArguments().getInt(StringDecoder.decode("", ""), 0);
        subIndex = getArguments().getInt(StringDecoder.decode("", ""), 2);
        showOnLoad = getArguments().getBoolean(StringDecoder.decode("", ""));
        loose.ChartSettings.getInstance().chartCreated = true;
    }

    /**
     * Reapplies orientation, which rebuilds backgrounds and tabs, then reselects the tab for the
     * stored chart type so the matching child is shown again.
     */
    @Override
    public void refreshData() {
        setPortrait(isPortrait);
        onTabSelected(quietly.ChartTabs.getInstance().getTitle(loose.ChartSettings.getInstance().getChartType()));
    }

    /**
     * Night mode comes from quietly.JetSelf.shammy; the views must be found first because initAnim
     * and applyTheme both use them.
     */
    @Override
    public void initViews() {
        nightMode = quietly.JetSelf.shammy;
        tabsView = (RecyclerView) rootView.findViewById(R.id.tabs);
        tabsLandView = (RecyclerView) rootView.findViewById(R.id.tabs_land);
        dividerView = rootView.findViewById(R.id.tabs_divider);
        klineLayout = rootView.findViewById(R.id.chart_kline_layout);
        bottomDivider = rootView.findViewById(R.id.bottom_divider);
        initAnim();
        applyTheme(nightMode);
    }

    /**
     * Records visibility for the volume layout check in onTabSelected.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
    }

    /**
     * Forwards at once only if a kline child exists; otherwise showKlineFragment passes the stored
     * source later.
     */
    public void setTickSource(TickChart tickSource) {
        this.tickSource = tickSource;
        if (klineFragment != null) {
            klineFragment.setTickSource(tickSource);
        }
    }

    /**
     * The flag is stored as nightMode even when views are not ready, so later calls to setPortrait
     * and initAnim use it; true selects night resources. Portrait uses flat colours and landscape
     * uses drawables; the adapter gets the flag and rebinds every tab.
     */
    public void applyTheme(boolean withAnim) {
        this.nightMode = withAnim;
        if (animLayout != null && activity != null) {
            if (withAnim) {
                if (isPortrait) {
                    klineLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
                    animLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
                } else {
                    animLayout.setBackgroundResource(R.drawable.chart_kline_night);
                    klineLayout.setBackgroundResource(R.drawable.chart_kline_night);
                }
                tabsView.setBackgroundResource(R.drawable.chart_tab_night);
                tabsLandView.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
                dividerView.setBackgroundColor(getResources().getColor(R.color.color_night_line_bg));
            } else {
                if (isPortrait) {
                    klineLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
                    animLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
                } else {
                    animLayout.setBackgroundResource(R.drawable.chart_kline_light);
                    klineLayout.setBackgroundResource(R.drawable.chart_kline_light);
                }
                tabsView.setBackgroundResource(R.drawable.chart_tab_light);
                tabsLandView.setBackgroundColor(getResources().getColor(R.color.color_e));
                dividerView.setBackgroundColor(getResources().getColor(R.color.color_chart_line_bg));
            }

            if (tabAdapter != null) tabAdapter.setNightMode(withAnim);
        }
    }

    /**
     * Uses the repository tick for the new chartIndex to push precision, then sets indexChanged
     * only on whichever chart child is visible before forwarding the indexes to every existing
     * child.
     */
    public void setIndexes(int chartIndex, int subIndex) {
        this.chartIndex = chartIndex;
        this.subIndex = subIndex;

        medical.TickData tickData = spread.TickRepository.getInstance().getTick(chartIndex);
        updateSubData(tickData);
        if (timeFragment != null) {
            if (currentFragment == timeFragment) timeFragment.indexChanged = true;
            timeFragment.setIndexes(chartIndex, subIndex);
        }
        if (detailFragment != null) detailFragment.setIndexes(chartIndex, subIndex);
        if (klineFragment != null) {
            if (currentFragment == klineFragment) klineFragment.indexChanged = true;
            klineFragment.setIndexes(chartIndex, subIndex);
        }
    }

    /**
     * A null tick does nothing. The detail child gets the data only while shown, but precision
     * goes to both chart children whether shown or not. Integer.parseInt throws
     * NumberFormatException if the tick field is not a whole number.
     */
    public void updateSubData(medical.TickData data) {
        if (data == null) return;
        if (detailFragment != null && currentFragment == detailFragment) {
            detailFragment.setData(data);
        }
        if (klineFragment != null) {
            klineFragment.setPrecision(Integer.parseInt(data.getValue(StringDecoder.decode("", ""))));
        }
        if (timeFragment != null) {
            timeFragment.setPrecision(Integer.parseInt(data.getValue(StringDecoder.decode("", ""))));
        }
    }

    /**
     * Acts only while some child is shown; the detail child gets applyData here, compared with
     * setData in updateSubData and reloadData in updateDataIfShown.
     */
    public void updateDataOnCurrent(medical.TickData data) {
        if (data != null && currentFragment != null) {
            if (klineFragment != null) {
                klineFragment.setPrecision(Integer.parseInt(data.getValue(StringDecoder.decode("", ""))));
            }
            if (timeFragment != null) {
                timeFragment.setPrecision(Integer.parseInt(data.getValue(StringDecoder.decode("", ""))));
            }
            if (detailFragment != null && detailFragment == currentFragment) {
                detailFragment.applyData(data);
            }
        }
    }

    /**
     * Same guards as updateDataOnCurrent, but the detail child is reloaded before precision is
     * pushed to the chart children.
     */
    public void updateDataIfShown(medical.TickData data) {
        if (data != null && currentFragment != null) {
            if (detailFragment != null && detailFragment == currentFragment) {
                detailFragment.reloadData(data);
            }
            if (klineFragment != null) {
                klineFragment.setPrecision(Integer.parseInt(data.getValue(StringDecoder.decode("", ""))));
            }
            if (timeFragment != null) {
                timeFragment.setPrecision(Integer.parseInt(data.getValue(StringDecoder.decode("", ""))));
            }
        }
    }

    /**
     * Only the visible chart child reloads; the kline child is reset first, and the detail child
     * is not touched.
     */
    public void refreshCurrent() {
        if (timeFragment != null && timeFragment == currentFragment) {
            timeFragment.reloadChart();
        }
        if (klineFragment != null && klineFragment == currentFragment) {
            klineFragment.resetChart();
            klineFragment.reloadChart();
        }
    }

    /**
     * Writes the flag only to the chart child now shown; the two children keep it under different
     * field names.
     */
    public void setNeedRefresh(boolean needRefresh) {
        if (currentFragment != null && currentFragment == timeFragment) {
            timeFragment.skipNextLoad = needRefresh;
        }
        if (currentFragment != null && currentFragment == klineFragment) {
            klineFragment.skipLoadOnVisible = needRefresh;
        }
    }

    /**
     * Shows or hides the loading animation; when refresh is true, both chart children are marked
     * not ready. A null argument would throw on unboxing.
     */
    @Override
    public void onLoadStateChange(Boolean refresh) {
        setAnimVisible(refresh);
        if (timeFragment != null && refresh) {
            timeFragment.isReady = false;
        }
        if (klineFragment != null && refresh) {
            klineFragment.ready = false;
        }
    }

    /**
     * Runs on animLayout's queue after 200 ms, so calls take effect in order and the last one
     * decides the state. The visibility checks make a repeated call a no-op, and the three views
     * always change together.
     */
    public final void setAnimVisible(final boolean visible) {
        if (animLayout == null) return;
        animLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    if (animLayout.getVisibility() == View.GONE) {
                        animLayout.setVisibility(View.VISIBLE);
                        viceAnim.setVisibility(View.VISIBLE);
                        kchartAnim.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (animLayout.getVisibility() == View.VISIBLE) {
                        animLayout.setVisibility(View.GONE);
                        viceAnim.setVisibility(View.GONE);
                        kchartAnim.setVisibility(View.GONE);
                    }
                }
            }
        }, 200);
    }

    /**
     * currentTag is the detail tag here, set by onTabSelected, so a fragment found under it is
     * cast to DetailFragment. A new one gets the current indexes, and tick data is loaded before
     * it is shown.
     */
    public void showDetailFragment() {
        detailFragment = (DetailFragment) fragmentManager.findFragmentByTag(currentTag);
        if (detailFragment == null) {
            detailFragment = new DetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode("", ""), chartIndex);
            bundle.putInt(StringDecoder.decode("", ""), subIndex);
            detailFragment.setArguments(bundle);
        }
        loadTickData();
        showFragment(detailFragment);
    }

    /**
     * Same pattern as the detail case, keyed by the time tag.
     */
    public void showTimeFragment() {
        timeFragment = (TimeFragment) fragmentManager.findFragmentByTag(currentTag);
        if (timeFragment == null) {
            timeFragment = new TimeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode("", ""), chartIndex);
            bundle.putInt(StringDecoder.decode("", ""), subIndex);
            timeFragment.setArguments(bundle);
        }
        loadTickData();
        showFragment(timeFragment);
    }

    /**
     * The tick source is passed on every show. The period is pushed only when a kline child was
     * already current, that is, when moving between period tabs; this path does not call
     * loadTickData.
     */
    public void showKlineFragment() {
        klineFragment = (twin.KlineFragment) fragmentManager.findFragmentByTag(currentTag);
        if (klineFragment == null) {
            klineFragment = new twin.KlineFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode("", ""), chartIndex);
            bundle.putInt(StringDecoder.decode("", ""), subIndex);
            klineFragment.setArguments(bundle);
        }
        klineFragment.setTickSource(tickSource);
        if (currentFragment instanceof twin.KlineFragment) {
            klineFragment.setPeriod(loose.ChartSettings.getInstance().getPeriod());
        }
        showFragment(klineFragment);
    }

    /**
     * Showing the fragment again rebuilds tabs and reselects the stored chart type.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData();
        }
    }

    /**
     * The child manager is fetched lazily. The fragment is added only if nothing is registered
     * under currentTag and it is not already added; an IllegalStateException from add is ignored
     * so hide and show still run. If the fragment is already current, it is hidden and shown in
     * the same transaction. currentFragment changes right after commit.
     */
    public void showFragment(BaseFragment fragment) {
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        transaction = fragmentManager.beginTransaction();

        if (fragmentManager.findFragmentByTag(currentTag) == null && !fragment.isAdded()) {
            try {
                transaction.add(R.id.contentFragment, fragment, currentTag);
            } catch (IllegalStateException ignored) {
            }
        }

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(fragment);
        transaction.commit();
        currentFragment = fragment;
    }

    /**
     * One grid column per title puts all tabs in one row; for example, 5 titles give a span count
     * of 5. GridLayoutManager rejects a span count below 1, so an empty title array throws here. A
     * new adapter goes into whichever list matches the orientation.
     */
    public final void setupTabs() {
        int tabCount = tabTitles.length;
        GridLayoutManager manager = new GridLayoutManager(activity, tabCount);

        if (isPortrait) {
            if (tabsView != null) {
                tabsView.setLayoutManager(manager);
                tabAdapter = new TabAdapter(activity);
                tabAdapter.setNightMode(nightMode);
                tabsView.setAdapter(tabAdapter);
            }
        } else {
            if (tabsLandView != null) {
                tabsLandView.setLayoutManager(manager);
                tabAdapter = new TabAdapter(activity);
                tabAdapter.setNightMode(nightMode);
                tabsLandView.setAdapter(tabAdapter);
            }
        }
    }

    /**
     * Unlike applyTheme, this has no null checks, so it needs initViews to have run. Backgrounds
     * follow the same night/portrait rules.
     */
    public void setPortrait(boolean portrait) {
        this.isPortrait = portrait;
        if (nightMode) {
            if (portrait) {
                klineLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
                animLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
            } else {
                animLayout.setBackgroundResource(R.drawable.chart_kline_night);
                klineLayout.setBackgroundResource(R.drawable.chart_kline_night);
            }
        } else {
            if (portrait) {
                klineLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
                animLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
            } else {
                animLayout.setBackgroundResource(R.drawable.chart_kline_light);
                klineLayout.setBackgroundResource(R.drawable.chart_kline_light);
            }
        }

        if (portrait) {
            tabsView.setVisibility(View.VISIBLE);
            tabsLandView.setVisibility(View.GONE);
            dividerView.setVisibility(View.VISIBLE);

            tabTitles = quietly.ChartTabs.getInstance().getPortraitTitles();
            // For example, with titles [A, B, C, D], the menu tab is index 3; if the stored type
            // matches none of them, slot 3 takes that type's title.
            selectedTabIndex = tabTitles.length - 1;
            // if the current chart type has no visible tab, the last tab shows it
            boolean isVisible = false;
            for (int i = 0; i <= selectedTabIndex; i++) {
                String title = tabTitles[i];
                if (loose.ChartSettings.getInstance().getChartType() == quietly.ChartTabs.getInstance().getType(title)) {
                    isVisible = true;
                    break;
                }
            }
            if (!isVisible) {
                tabTitles[selectedTabIndex] = quietly.ChartTabs.getInstance().getTitle(loose.ChartSettings.getInstance().getChartType());
            }
        } else {
            // Landscape titles have no menu tab; selectedTabIndex keeps its old value, but every
            // use checks isPortrait first.
            tabsView.setVisibility(View.GONE);
            tabsLandView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);

            tabTitles = quietly.ChartTabs.getInstance().getLandscapeTitles();
        }

        setupTabs();
    }

    /**
     * Reads the outer tabTitles, isPortrait and selectedTabIndex live, and keeps its own nightMode
     * copy set through setNightMode.
     */
    public class TabAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;
        public boolean nightMode;

        public TabAdapter(Activity activity) {
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getItemCount() {
            // Null titles give an empty list instead of a crash.
            return tabTitles != null ? tabTitles.length : 0;
        }

        public void setNightMode(boolean nightMode) {
            this.nightMode = nightMode;
            notifyDataSetChanged();
        }

        /**
         * Returns null for any position outside the array.
         */
        public String getTitle(int pos) {
            if (pos < 0 || pos >= tabTitles.length) {
                return null;
            }

            String title = tabTitles[pos];
            return title;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TabHolder holder1 = (TabHolder) holder;
            if (holder1.title != null) {
                holder1.title.setText(getTitle(position));
                holder1.title.setTag(position);

                if (isPortrait) {
                    if (nightMode) {
                        holder1.title.setColorValue(getResources().getColor(R.color.color_657081), getResources().getColor(R.color.color_e));
                    } else {
                        holder1.title.setColorValue(getResources().getColor(R.color.color_c), shoulder.ThemeColors.getInstance().accentColor);
                    }
                } else {
                    if (nightMode) {
                        holder1.title.setColorValue(getResources().getColor(R.color.color_657081), getResources().getColor(R.color.color_e));
                    } else {
                        holder1.title.setColorValue(getResources().getColor(R.color.color_c), shoulder.ThemeColors.getInstance().accentColor);
                    }
                }

                // The down arrow marks the menu tab, in portrait only.
                if (isPortrait && position == selectedTabIndex) {
                    holder1.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_pro_arraw_down_light, 0);
                } else {
                    holder1.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                // A tab is selected and bold when its type matches the stored chart type, so after
                // a change all tabs need rebinding.
                if (loose.ChartSettings.getInstance().getChartType() == quietly.ChartTabs.getInstance().getType(getTitle(position))) {
                    holder1.title.setSelected(true);
                    holder1.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    holder1.line.setSelected(true);
                } else {
                    holder1.title.setSelected(false);
                    holder1.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    holder1.line.setSelected(false);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_chart_tab, parent, false);
            TabHolder holder = new TabHolder(view);
            return holder;
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the position.
            return position;
        }

        /**
         * Click handling sits on the title view, whose tag holds the bound position.
         */
        public class TabHolder extends RecyclerView.ViewHolder {
            public ColorTextView title;
            public View line;

            public TabHolder(View itemView) {
                super(itemView);
                title = (ColorTextView) itemView.findViewById(R.id.item_title);
                line = itemView.findViewById(R.id.item_line);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick();
                    }
                });
            }

            /**
             * Clicks are throttled by ClickGuard and ignored while chart data is loading. The menu
             * tab always opens or closes the menu, even when already selected; any other tab
             * switches only if its type differs. Every click rebinds all tabs to refresh the
             * selection state.
             */
            public void onItemClick() {
                if (!terrorist.ClickGuard.canClick())
                    return;
                if (upper.ChartState.getInstance().isLoading()) {
                    return;
                }
                int pos = (int) title.getTag();
                if (isPortrait && pos == selectedTabIndex) {
                    openMenu();
                } else if (loose.ChartSettings.getInstance().getChartType() != quietly.ChartTabs.getInstance().getType(getTitle(pos))) {
                    onTabSelected(getTitle(pos));
                }
                TabAdapter.this.notifyDataSetChanged();
            }
        }
    }

    /**
     * The popup is built once, anchored to tabsView with the menu tab's current title; later calls
     * only update its current title. Each call toggles it open or closed.
     */
    public final void openMenu() {
        if (menuPopup == null) {
            menuPopup = new transformation.ChartMenuPopup(getActivity(), tabsView, R.drawable.a_chartmenu_bg, tabTitles[selectedTabIndex], quietly.ChartTabs.getInstance().getMenuItems(), new OnSelectListener() {
                @Override
                public void onSelect(int position, medical.TickData value) {
                    // A pick replaces the menu tab's title, rebinds the tabs, then switches charts
                    // through onTabSelected.
                    String chartTitle = quietly.ChartTabs.getInstance().getMenuTitle(position);
                    tabTitles[selectedTabIndex] = chartTitle;
                    if (tabAdapter != null) tabAdapter.notifyDataSetChanged();
                    onTabSelected(chartTitle);
                }
            });
        } else {
            menuPopup.setCurrent(tabTitles[selectedTabIndex]);
        }
        if (!menuPopup.isOpen()) {
            menuPopup.showAt(tabsView);
        } else {
            menuPopup.close();
        }
    }

    /**
     * Saving the chart type is handed to TaskExecutor instead of done inline. The detail child is
     * reset on every switch. The title is compared with string resources: time and detail have
     * their own tags, and any other title is treated as a kline period. currentTag is set before
     * each show call because the show methods look up by it.
     */
    public final void onTabSelected(final String title) {
        captain.TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                loose.ChartSettings.getInstance().setChartType(quietly.ChartTabs.getInstance().getType(title));
                loose.ChartSettings.getInstance().saveChartType();
            }
        });
        if (detailFragment != null) detailFragment.reset();
        if (title.equals(advantage.AppResources.getString(R.string.chart_type_time))) {
            if (volumeLayout != null && userVisible) volumeLayout.setVisibility(View.VISIBLE);
            currentTag = anything.ChartConstants.TAG_TIME;
            showTimeFragment();
        } else if (title.equals(advantage.AppResources.getString(R.string.chart_type_detail))) {
            // The detail view hides volume and stops the loading animation immediately.
            if (volumeLayout != null) volumeLayout.setVisibility(View.GONE);
            currentTag = anything.ChartConstants.TAG_DETAIL;
            setAnimVisible(false);
            showDetailFragment();
        } else {
            if (volumeLayout != null && userVisible) volumeLayout.setVisibility(View.VISIBLE);
            currentTag = anything.ChartConstants.TAG_KLINE;
            selectPeriod(title);
            showKlineFragment();
        }
    }

    /**
     * Does nothing in landscape or without a tick source. tickLoaded is cleared first, and data is
     * supplied only if the repository has a tick for chartIndex.
     */
    public final void loadTickData() {
        if (tickSource == null || !isPortrait) return;
        tickSource.tickLoaded = false;
        medical.TickData tickData = spread.TickRepository.getInstance().getTick(chartIndex);
        if (tickData != null) {
            tickSource.setTickData(tickData);
        }
    }

    /**
     * Maps a period title to an index into chase.ChartPeriod.PERIODS; two 4-hour titles share
     * index 6 and an unknown title falls back to 0. For example, the 15-minute title gives index
     * 2, which is stored, saved, and followed by a new tick request.
     */
    public final void selectPeriod(String period) {
        int index;
        if (period.equals(advantage.AppResources.getString(R.string.chart_period_1_mins))) {
            index = 0;
        } else if (period.equals(advantage.AppResources.getString(R.string.chart_period_5_mins))) {
            index = 1;
        } else if (period.equals(advantage.AppResources.getString(R.string.chart_period_15_mins))) {
            index = 2;
        } else if (period.equals(advantage.AppResources.getString(R.string.chart_period_30_mins))) {
            index = 3;
        } else if (period.equals(advantage.AppResources.getString(R.string.chart_period_60_mins))) {
            index = 4;
        } else if (period.equals(advantage.AppResources.getString(R.string.chart_period_2_hours))) {
            index = 5;
        } else if (period.equals(advantage.AppResources.getString(R.string.chart_period_4_hours)) || period.equals(advantage.AppResources.getString(R.string.chart_period_4_hours_port))) {
            index = 6;
        } else if (period.equals(advantage.AppResources.getString(R.string.chart_period_day))) {
            index = 7;
        } else if (period.equals(advantage.AppResources.getString(R.string.chart_period_week))) {
            index = 8;
        } else if (period.equals(advantage.AppResources.getString(R.string.chart_period_month))) {
            index = 9;
        } else {
            index = 0;
        }
        // A null entry skips storing and requesting.
        chase.ChartPeriod period1 = chase.ChartPeriod.PERIODS[index];
        if (period1 != null) {
            // 切换周期
            loose.ChartSettings.getInstance().setPeriod(period1);
            loose.ChartSettings.getInstance().savePeriod();
            infection.TickRequester.getInstance().request();
        }
    }

    /**
     * Finds the animation views and sets only animLayout's background, using the night/portrait
     * rules; it returns early if a view is missing. Images are then loaded from assets, choosing
     * the night or light set.
     */
    public final void initAnim() {
        animLayout = (LinearLayout) rootView.findViewById(R.id.animLayout);
        kchartAnim = (AnimImageView) rootView.findViewById(R.id.kchartAnim);
        viceAnim = (AnimImageView) rootView.findViewById(R.id.viceAnim);

        if (animLayout == null) return;

        if (nightMode) {
            if (isPortrait)
                animLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
            else
                animLayout.setBackgroundResource(R.drawable.chart_kline_night);
        } else {
            if (isPortrait)
                animLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
            else
                animLayout.setBackgroundResource(R.drawable.chart_kline_light);
        }

        if (kchartAnim == null) return;
        if (nightMode) {
            kchartAnim.setImageSrc(file.AssetImages.load(advantage.AppResources.getContext(), anything.ChartConstants.ANIM_KLINE_NIGHT));
            viceAnim.setImageSrc(file.AssetImages.load(advantage.AppResources.getContext(), anything.ChartConstants.ANIM_VICE_NIGHT));
        } else {
            kchartAnim.setImageSrc(file.AssetImages.load(advantage.AppResources.getContext(), anything.ChartConstants.ANIM_KLINE_LIGHT));
            viceAnim.setImageSrc(file.AssetImages.load(advantage.AppResources.getContext(), anything.ChartConstants.ANIM_VICE_LIGHT));
        }
    }

}
