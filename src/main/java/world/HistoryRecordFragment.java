/*
 * Shows a paged list of history records for one category in a pull-to-refresh RecyclerView.
 * Refresh resets paging and load-more keeps it, and both call loadData, which requests the current
 * page and hands the parsed response to handleResult. handleResult replaces or appends adapter
 * data, pushes the unused, used and overtime counts to the hosting CopeTrustActivity, and advances
 * page only after at least 10 items arrive. Failures go through handleError or showNetworkError,
 * which swap the list for the empty view. An RxBus event re-triggers a refresh while that empty
 * view is showing.
 */
package world;

import administrator.master.dialogue.CopeTrustActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.EventConsumer;

import data.RequestCallback;
import data.TextConfig;

import dead.HistoryRecordAdapter;

import hyh.ph.bn.R;

import internet.administrator.pale.result.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import management.founder.care.exactly.EmptyView;
import management.sister.mountain.lawyer.LoadingView;

import park.emphasis.indian.career.HistoryRecordResponse;

public class HistoryRecordFragment extends such.BaseFragment implements RefreshRecyclerView.LoadingListener {
    public String tag = patient.StringCodec.decode("", "");
    public RefreshRecyclerView recyclerView;
    public EmptyView emptyView;
    public int firstPage = 1;
    /**
     * Next page to request; handleResult advances it only after a response of 10 or more items.
     */
    public int page = 1;
    /**
     * Lets onLoaded start a refresh until any response, success or error, clears it.
     */
    public boolean firstLoad = true;
    /**
     * handleResult appends only in mode 2 with a non-empty adapter; otherwise it replaces the
     * data.
     */
    public int loadMode = 1; //1 刷新，2 加载更多
    public HistoryRecordAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Holds only the most recent page, because handleResult overwrites it on each response.
     */
    public List<HistoryRecordResponse.DataBeanX.DataBean> items = new ArrayList<HistoryRecordResponse.DataBeanX.DataBean>();
    public String category = patient.StringCodec.decode("", "");
    public LoadingView loadingView;
    /**
     * The category is stored in the arguments so that initData can read it back under the same
     * key; without this, getArguments() in initData would be null.
     */
    public static HistoryRecordFragment newInstance(String category) {
        HistoryRecordFragment fragment = new HistoryRecordFragment();
        Bundle args = new Bundle();
        args.putString(patient.StringCodec.decode("", ""), category);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_record;
    }

    @Override
    public void initData() {
        category = this.getArguments().getString(patient.StringCodec.decode("", ""));
    }

    /**
     * 根据id初始化界面所要展示的组件
     *
     */
    @Override
    public void initViews() {
        recyclerView = rootView.findViewById(R.id.xrHistoryContent);
        emptyView = rootView.findViewById(R.id.noMessageLayout);
        loadingView = rootView.findViewById(R.id.loading_progress_view);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HistoryRecordAdapter(getActivity(), items, category);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        recyclerView.setup();

    }
    @Override
    public void onRefresh() {
        // Returns before resetting page, so paging state is kept while offline.
        if (!terrorist.RequestState.isNetworkConnected()) {
            showNetworkError();
            return;
        }
        page = firstPage;
        loadMode = 1;
        // page was already reset to firstPage, so handleError takes its first-page branch and
        // shows the empty view.
        if (!terrorist.RequestState.canRequest()) {
            handleError("");
        } else {
            // Keeps a load-more from starting while the first page is loading.
            recyclerView.setLoadingMoreEnabled(false);
            loadData();
        }
    }

    @Override
    public void onFailed() {
        showNetworkError();
    }

    @Override
    public void onLoadMore() {
        // page is used as left by the last successful response, so this requests the following
        // page.
        if (!terrorist.RequestState.canRequest()) {
            handleError("");
        } else {
            loadMode = 2;
            loadData();
        }
    }

    @Override
    public void onLoaded() {
        // Only the first time does this show the loading indicator and start a refresh.
        if (firstLoad) {
            loadingView.setVisibility(View.VISIBLE);
            onRefresh();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is reused across view recreation, but initData and initViews still run
        // each time and build a new adapter over items.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        initData();
        initViews();
        return rootView;
    }
    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * 加载数据
     */

//加载数据
    public final void loadData() {
        // The request uses page and category as they are at call time, so callers must set page
        // and loadMode first.
        api.getHistoryRecords(page, category, new RequestCallback() {
            @Override
            public void onSuccess(Object response) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                firstLoad = false;
                // A parse or handling failure falls to handleError, which chooses its branch by
                // whether page is still firstPage.
                try {
                    HistoryRecordResponse listResponse = layer.GsonProvider.gson.fromJson(response.toString(), HistoryRecordResponse.class);
                    handleResult(listResponse);
                } catch (Exception e) {
                        handleError("");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                firstLoad = false;
                // The callback is asynchronous, so views are touched only while the fragment is
                // attached.
                if (!isAdded()) {
                    return;
                }
                recyclerView.refreshComplete();
                showNetworkError();
            }
        });
    }

    @Override
    public void initListeners() {
        // Events arriving on the RxBus key trigger a refresh only when the empty view is visible,
        // meaning after an empty result or a failure.
        disposable(gradually.RxBus.getInstance().toObservable(patient.StringCodec.decode("", ""), Bundle.class).compose(previous.SchedulerTransformer.create()).subscribe(new EventConsumer<Bundle>() {
            @Override
            public void accept(Bundle b) throws Exception {
                if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                    onRefresh();
                }
            }
        }));
    }
    /**
     * Example: a refresh returns 10 items, so setData runs and page goes from 1 to 2. A load-more
     * then returns 4 items, so addData runs, setNoMore(true) is set and page stays 2.
     */
    public final void handleResult(HistoryRecordResponse listResponse) {
        ((CopeTrustActivity) getActivity()).setCounts(listResponse.getData().getUnusedCount(), listResponse.getData().getUsedCount(), listResponse.getData().getOvertimeCount());
        items = listResponse.getData().getData();
        // A load-more on an empty adapter falls through to the replace branch below.
        if (adapter.getItemCount() > 0 && loadMode != 1) {
            adapter.addData(items);
            recyclerView.loadMoreComplete();
            if (items.size() < 10) {
                recyclerView.setNoMore(true);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(items);
            recyclerView.refreshComplete();
            int count = adapter.getItemCount();
            // Counts the adapter rather than items, so an empty refresh shows the empty view.
            if (count < 1) {
                showEmpty();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
        // Fewer than 10 items is treated as the last page. Otherwise page advances for the next
        // load-more.
        if (items.size() < 10) {
            recyclerView.setNoMore(true);
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
            page++;
        }
    }

    public final void handleError(String msg) {
        // onRefresh resets page before loading, so a failed refresh always lands here. A failed
        // load-more lands here only if no page has succeeded yet.
        if (page == firstPage) {
            recyclerView.refreshComplete();
            recyclerView.setNoMore(false);
            showEmpty();    // 加载错误显示空界面
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setNoMore(true);
        }
        if (isAdded()) {
            // A toast appears only for a non-empty message and only while attached.
            if (!"".equals(msg)) {
                showToast(msg);
            }
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
//展示无数据
    public final void showEmpty() {
        if (emptyView != null) {
            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setEmptyTitle(advantage.ResUtils.getString(R.string.home_trade_news_no_data));
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }
//展示网络错误
    public final void showNetworkError() {
        if (emptyView != null && isAdded()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtn(TextConfig.getInstance().retryText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击重试的时候
                    onRefresh();
                }
            });
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

}
