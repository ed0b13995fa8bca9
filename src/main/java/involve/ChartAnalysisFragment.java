/*
 * Fragment that shows paged chart analysis entries in a RefreshRecyclerView and switches among a
 * loading animation, an error view, an empty notice and the list. Pull-to-refresh (onRefresh) and
 * load-more (onLoadMore) both go through loadPage and fetchPage. The fetchPage callback routes to
 * onDataLoaded or onLoadFailed. currentPage, loadMode and loading are the state these steps share.
 * The first load waits until the fragment is visible, tracked by firstLoad and userVisible.
 * initViews must run before setNightMode, setChartParams and the load callbacks, because they use
 * the views without null checks.
 */
package involve;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.ValueConsumer;

import data.RequestCallback;
import data.TextConfig;

import hyh.ph.bn.R;

import internet.administrator.pale.result.RefreshRecyclerView;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.LoadingAnimView;

public class ChartAnalysisFragment extends housing.BaseFragment implements RefreshRecyclerView.OnLoadListener {

    public View contentLayout;

    /** List View. */
    public RefreshRecyclerView listView;

    public TextView emptyTitle;
    public LoadingAnimView animView;
    public NetErrorLayout netErrorView;
    public View emptyTitleLayout;

    /**
     * Page numbering starts at 1; currentPage holds the next page to request and only advances
     * after a full page arrives.
     */
    public int firstPage = 1;
    public int currentPage = firstPage;
    public int pageSize;
    public boolean pullRefreshEnabled = true;
    public boolean loadMoreEnabled = true;
    /**
     * 1 marks a first-page refresh and 2 a load-more; onDataLoaded appends only when this is not
     * 1.
     */
    public int loadMode = 1;
    public boolean nightMode;
    public boolean userVisible = false;
    public fast.ChartAnalysisAdapter adapter;
    /**
     * Set by loadPage and cleared in both fetchPage callbacks; onRefresh starts no request while
     * it is true.
     */
    public boolean loading = false;
    /**
     * Key read from the chart's ChartInfo and sent with every analysis request; it stays empty if
     * the chart is not found.
     */
    public String cacheKey = "";

    /**
     * True until the first visible load has been started, so the list refreshes once when the
     * fragment first becomes visible.
     */
    public boolean firstLoad = true;

    /**
     * Stores the three values under the keys onCreate reads back, so they take effect when the
     * fragment is created.
     */
    public static synchronized ChartAnalysisFragment newInstance(int chartId, int pageSize, boolean firstLoad) {
        ChartAnalysisFragment chartFragmentView = new ChartAnalysisFragment();
        Bundle args = new Bundle();
        args.putInt(patient.StringDecoder.decode("", ""), chartId);
        args.putInt(patient.StringDecoder.decode("", ""), pageSize);
        args.putBoolean(patient.StringDecoder.decode("", ""), firstLoad);
        chartFragmentView.setArguments(args);
        return chartFragmentView;
    }

    @Override
    public void initViews() {
        contentLayout = rootView.findViewById(R.id.content_layout);
        listView = (RefreshRecyclerView) rootView.findViewById(R.id.list_view);
        emptyTitleLayout = rootView.findViewById(R.id.empty_title_layout);
        netErrorView = (NetErrorLayout) rootView.findViewById(R.id.net_error_layout);
        netErrorView.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retry(view);
            }
        });
        emptyTitle = (TextView) rootView.findViewById(R.id.empty_title);
        animView =  (LoadingAnimView) rootView.findViewById(R.id.anim_view);
        // Night mode is applied before the adapter exists, which is why setNightMode null-checks
        // adapter; the adapter gets the same flag when it is constructed.
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        nightMode = quietly.JetSelf.shammy;
        setNightMode(nightMode);
        updateLoadFlags(loadMoreEnabled, pullRefreshEnabled);
        adapter = new fast.ChartAnalysisAdapter(getActivity(), nightMode);
        listView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart4_analysis;
    }

    @Override
    public void initData() {
        // An unknown chartId leaves cacheKey unchanged.
        medical.ChartInfo info = spread.ChartStore.getInstance().findById(chartId);
        if (info != null) {
            cacheKey = info.getValue(patient.StringDecoder.decode("", ""));
        }
        listView.setLoadingListener(this);
        listView.reset();
        // If the fragment became visible before its views existed, setUserVisibleHint could not
        // start the load and left firstLoad true, so the load starts here and firstLoad is
        // consumed.
        if (userVisible) {
            //加载图表
            listView.setRefreshing(true);
            firstLoad = false;
        }
    }

    @Override
    public void subscribeEvents() {
        // A true value on this event retries only while the error view is showing; false is
        // ignored.
        addSubscription(gradually.EventHub.getDefault().observe(patient.StringDecoder.decode("", ""), Boolean.class)
                .observeOn(previous.UiScheduler.get())
                .subscribe(new ValueConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (netErrorView != null && netErrorView.getVisibility() == View.VISIBLE) {
                                retry(netErrorView);
                            }
                        }
                    }
                }));

        // Any Bundle posted on this event triggers the same conditional retry; its contents are
        // not read.
        addSubscription(gradually.EventHub.getDefault().observe(patient.StringDecoder.decode("", ""), Bundle.class)
                .observeOn(previous.UiScheduler.get())
                .subscribe(new ValueConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle aBoolean) throws Exception {
                        if (netErrorView != null && netErrorView.getVisibility() == View.VISIBLE) {
                            retry(netErrorView);
                        }
                    }
                }));
    }

    public int chartId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults when a key is absent: chartId 0, pageSize 14, firstLoad false.
            chartId = getArguments().getInt(patient.StringDecoder.decode("", ""), 0);
            pageSize = getArguments().getInt(patient.StringDecoder.decode("", ""), 14);
            firstLoad = getArguments().getBoolean(patient.StringDecoder.decode("", ""));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base implementation runs only while rootView is null, so a view kept from an earlier
        // creation is returned as is.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
        }

        return rootView;
    }

    @Override
    public void onRefresh() {
        // Always restarts from the first page; when offline, onLoadFailed sees currentPage equal
        // to firstPage and shows the error view.
        currentPage = firstPage;
        // 第一页
        loadMode = 1;
        if (!terrorist.NetworkUtils.isNetworkConnected()) {
            onLoadFailed("");
        } else {
            listView.setLoadMoreVisible(false);
            if (!loading) {
                loadPage(currentPage);
            }

            // If pull-to-refresh is disabled, the gesture is switched off on the list once a
            // refresh has started.
            if (!pullRefreshEnabled) {
                listView.setPullRefreshEnabled(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        listView.onHostResume();
    }

    public final void loadPage(int page) {
        // Set before the request so that a refresh arriving meanwhile does not start a second one.
        loading = true;
        fetchPage(page);
    }

    /**
     * Requires initViews to have run: the views are used without checks, and only the adapter may
     * be null.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        if (adapter != null) {
            adapter.setNightMode(nightMode);
        }
        if (nightMode) {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
            emptyTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_chart_empty2_night, 0, 0);
            emptyTitle.setTextColor(getResources().getColor(R.color.color_e));
            animView.setImageSrc(R.mipmap.icon_anim_chart_analytics_night);
            netErrorView.tipView.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ef_default_wifiweek2_drak, 0, 0);
        } else {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
            emptyTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_chart_empty2, 0, 0);
            emptyTitle.setTextColor(getResources().getColor(R.color.color_b));
            animView.setImageSrc(R.mipmap.icon_anim_chart_analytics);
            netErrorView.tipView.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.ef_default_wifiweek2, 0, 0);
        }
    }

    /**
     * Only disabling is passed to the list; passing true just stores the flags.
     */
    public void updateLoadFlags(boolean loadMoreEnabled, boolean pullRefreshEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        this.pullRefreshEnabled = pullRefreshEnabled;
        if (listView != null) {
            if (!loadMoreEnabled) {
                listView.setLoadingMoreEnabled(false);
                listView.reset();
            }
        }
    }

    /**
     * If firstLoad is already consumed, this switches to the loading animation and refreshes at
     * once; otherwise the pending first visible load picks up the new id and key.
     */
    public void setChartParams(int chartId, int pageSizeNum) {
        this.chartId = chartId;
        this.pageSize = pageSizeNum;
        medical.ChartInfo info = spread.ChartStore.getInstance().findById(chartId);
        if (info != null) {
            cacheKey = info.getValue(patient.StringDecoder.decode("", ""));
        }

        if (!firstLoad) {
            netErrorView.setVisibility(View.GONE);
            animView.setVisibility(View.VISIBLE);
            emptyTitleLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            listView.setRefreshing(true);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // On becoming visible with a network, a showing error view is retried; the deferred first
        // load runs only once the views exist.
        if (isVisibleToUser) {
            if (terrorist.NetworkUtils.isNetworkConnected()) {
                if (netErrorView != null && netErrorView.getVisibility() == View.VISIBLE) {
                    retry(netErrorView);
                }
            }
            if (listView != null && firstLoad) {
                //加载图表
                listView.setRefreshing(true);
                firstLoad = false;
            }
        }
    }

    public void retry(View view) {
        // With no network the current screen, including the error view, stays unchanged.
        if (!terrorist.NetworkUtils.isNetworkAvailable()) {
            return;
        }
        if (listView != null) {
            // Shows only the loading animation while the list is reset and put into the refreshing
            // state.
            netErrorView.setVisibility(View.GONE);
            animView.setVisibility(View.VISIBLE);
            emptyTitleLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            listView.reset();
            listView.setRefreshing(true);
        }

    }

    public final void onLoadFailed(String
                                      error) {
        // A failure on the first page replaces the screen with the error view; a failure on a
        // later page keeps the loaded items and stops further load-more.
        if (currentPage == firstPage) {
            //第一页加载失败
            listView.refreshComplete();
            listView.setNoMore(false);
            netErrorView.setTextValue2(TextConfig.getInstance().netErrorText);
            netErrorView.setVisibility(View.VISIBLE);
            animView.setVisibility(View.GONE);
            emptyTitleLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        } else {
            // 下一页加载失败
            listView.loadMoreComplete();
            listView.setNoMore(true);
        }

    }

    public final void onDataLoaded(comprehensive.AnalysisResult response) {
        // Appends only for a load-more when items are already shown; a refresh, or a load-more
        // onto an empty adapter, replaces the data.
        if (adapter.getItemCount() > 0 && loadMode != 1) {
            adapter.appendData(response);
            listView.loadMoreComplete();
            if (response.size() < 10) {
                listView.setNoMore(true);
            }
        } else {
            adapter.setData(response);
            listView.refreshComplete();
            // An empty result shows the empty notice instead of the list.
            if (adapter.getItemCount() < 1) {
                netErrorView.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                emptyTitleLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                netErrorView.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                emptyTitleLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }

        // fewer than 10 entries marks the last page
        if (response.size() < 10){
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            // The threshold is the fixed number 10, not pageSize. Example: a refresh returning 10
            // entries moves currentPage from 1 to 2, and a following load-more returning 4 appends
            // them, sets noMore and leaves currentPage at 2.
            currentPage++;
        }
    }

    @Override
    public void onLoadMore() {
        // 下一页
        loadMode = 2;
        if (!terrorist.NetworkUtils.isNetworkAvailable()) {
            onLoadFailed("");
        } else {
            try {
                // With an empty adapter pos is -1, and any exception from itemAt is caught so no
                // page is requested; a null last item also skips the request.
                int pos = adapter.getItemCount() - 1;
                if (adapter.itemAt(pos) != null) {
                    loadPage(currentPage);
                }
            } catch (Exception e) {

            }
        }
    }

    public final void fetchPage(int pageIndex) {
        // Requests pageIndex for cacheKey; both callbacks clear loading before they handle the
        // result.
        new approximately.ChartAnalysisApi().loadAnalysis(getActivity(), cacheKey, pageIndex, new RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                loading = false;
                onLoadFailed(msg);
            }

            @Override
            public void onSuccess(Object data) {
                loading = false;
                try {
                    // Data that is not an AnalysisResult throws here and the exception is
                    // swallowed; a null response is also ignored, so neither path completes the
                    // list's refresh or load-more state.
                    comprehensive.AnalysisResult response = (comprehensive.AnalysisResult) data;
                    if (response != null) {
                        onDataLoaded(response);
                    }
                } catch (Exception e) {

                }
            }
        });
    }


}
