/*
 * Shows a paged, pull-to-refresh list of history records, optionally narrowed by filter
 * conditions. A refresh or load-more calls requestList, which sends the current page and all
 * filter fields to the API. handleResponse then either replaces or appends the adapter data, using
 * refreshMode and the adapter's item count to decide. A page with fewer than 10 records ends
 * paging, and a full page advances currentPage. Failures, a missing network or a logged-out user
 * switch the view to an empty or error state, and the RxBus event and the retry button can both
 * trigger a new refresh.
 */
package type;

import administrator.justice.HistoryRecordResponse;

import advantage.ResUtils;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.EventConsumer;

import data.RequestCallback;
import data.SettingsStore;
import data.TextConfig;

import define.DateUtils;

import gradually.RxBus;

import handful.DividerDecoration;

import hyh.ph.bn.R;

import internet.administrator.pale.result.PullRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import layer.JsonUtils;

import management.founder.care.exactly.EmptyStateView;

import patient.TextDecoder;

import pile.DrawableUtils;

import presidential.HistoryRecordAdapter;

import previous.RxSchedulers;

import prime.communication.galaxy.attention.BeautifulExpectationActivity;

import proud.FilterDialog;

import such.BaseFragment;

import terrorist.AppState;

public class HistoryRecordFragment extends BaseFragment implements PullRecyclerView.LoadingListener {
    public PullRecyclerView listView;
    public String requestKey = TextDecoder.decode("", "");
    /**
     * Paging starts at 1. currentPage is reset to firstPage on every refresh and grows by one
     * after each full page.
     */
    public int firstPage = 1;
    public int currentPage = firstPage;
    /**
     * Set to 1 by onRefresh and to 2 by onLoadMore. handleResponse appends only when the value is
     * not 1 and the adapter already has items.
     */
    public int refreshMode = 1;
    public FilterDialog dialog;
    public LinearLayoutManager layoutManager;

    /**
     * 数据
     */
    public String startDate = "";
    /**
     * The filter values below are sent with every request. FilterDialog sets startDate, endDate,
     * symbol, orderType and status, while beginTime and endTime come from initData or loadData.
     */
    public String endDate = "";
    public String symbol = "";
    public String orderType = "";
    public String direction = "";
    public String beginTime = "";
    public String endTime = "";
    public String status = "";

    /**
     * Replaced by each response's page list, so after a load-more it holds only the latest page.
     */
    public List<HistoryRecordResponse.DataBeanX.DataBean> records = new ArrayList<>();
    public String lastUpdate = "";
    public Calendar now;

    public EmptyStateView emptyView;
    public HistoryRecordAdapter adapter;

    public static HistoryRecordFragment newInstance() {
        Bundle args = new Bundle();
        HistoryRecordFragment fragment = new HistoryRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_record;
    }

    @Override
    public void onLoaded() {
        // Starts a fresh first-page load.
        onRefresh();
    }

    @Override
    public void onFailed() {
        showError();
    }

    @Override
    public void initData() {
        // Both the begin and end time default to the moment the data is initialised, formatted by
        // DateUtils.
        now = Calendar.getInstance();
        lastUpdate = DateUtils.format(now.getTime());
        beginTime = lastUpdate;
        endTime = lastUpdate;
    }

    @Override
    public void initView() {
        listView = (PullRecyclerView) rootView.findViewById(R.id.xrHistoryContent);
        emptyView = (EmptyStateView) rootView.findViewById(R.id.noMessageLayout);
        //设置listview
        layoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);
        DividerDecoration decoration = new DividerDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = DrawableUtils.getDrawable(context,R.drawable.custom_divider_5);
        decoration.setDrawable(drawable);
        listView.addItemDecoration(decoration);
        adapter = new HistoryRecordAdapter(getActivity(),records);
        listView.setAdapter(adapter);
        //设置下拉刷新和加载更多的监听
        listView.setLoadingListener(HistoryRecordFragment.this);
        // Triggers the list's refresh, which reaches onRefresh through the loading listener set
        // just above.
        listView.refresh();
        // The filter dialog is built after the list has been laid out rather than during view
        // creation.
        listView.post(new Runnable() {
            @Override
            public void run() {
                createPicker();
            }
        });
    }

    /**
     * 条件查询部分
     */

    public void showFilter(View v) {
        // The dialog is created lazily here because onDestroyView nulls it.
        if (dialog == null) {
            createPicker();

        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void loadData(String startTime,String endTime){
        this.beginTime = startTime;
        this.endTime = endTime;
        // Scrolls back to the top before reloading, since the refresh replaces the data from page
        // 1.
        listView.scrollToPosition(0);
        onRefresh();
    }

    /**
     * 查询委托列表
     */
    public final void handleResponse(HistoryRecordResponse result) {
        HistoryRecordResponse.DataBeanX dataBeans = result.getData();
        records = dataBeans.getData();
        // Appends only for a load-more onto a non-empty list. A refresh, or a load-more onto an
        // empty adapter, replaces the data instead.
        if (adapter.getItemCount() > 0 && refreshMode != 1) {
            adapter.addData(records);
            listView.loadMoreComplete();
            // A short page also stops loading here, and the common check below repeats the same
            // decision.
            if (records.size() < 10) {
                listView.setNoMore(true);
            }
        } else {
            listView.setVisibility(View.VISIBLE);
            adapter.setData(records);
            listView.refreshComplete();
            if (adapter.getItemCount() < 1) {
                // When the result is empty, the empty view is shown and the activity's total bar
                // is hidden.
                showEmptyState();
                ((BeautifulExpectationActivity) getActivity()).totalLayout.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                ((BeautifulExpectationActivity) getActivity()).totalLayout.setVisibility(View.VISIBLE);
                ((BeautifulExpectationActivity) getActivity()).nameView.setVisibility(View.VISIBLE);

                // The total-lot line is built from two resource strings around the server's total.
                String allLot = ResUtils.getString(R.string.trade_all_lot) + result.getData().getTotalLot() + ResUtils.getString(R.string.order_trade_lot_unit);
                SpannableString built = new SpannableString(allLot);
                // Bolds from offset 7 to the end of the string, so the combined text must be at
                // least 7 characters long or setSpan throws.
                built.setSpan(new StyleSpan(Typeface.BOLD), 7, allLot.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ((BeautifulExpectationActivity) getActivity()).nameView.setText(built);
            }
        }


        // The page size is taken as 10. For example, a full first page of 10 moves currentPage
        // from 1 to 2, and a later page of 4 records sets no-more and leaves currentPage at 2.
        if (records.size() < 10) {
            listView.setNoMore(true);
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            currentPage++;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is reused if it already exists, but initData and initView still run
        // again each time the view is created.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        initData();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed and dropped with the view so that it does not outlive its
        // window; showFilter rebuilds it on demand.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onRefresh() {
        // Without a network, the error view is shown and paging is left untouched.
        if (!AppState.isNetworkAvailable()) {
            showError();
            return;
        }
        // Paging is reset before the login check, so finishLoad treats a logged-out refresh as a
        // first-page load and shows the empty state.
        currentPage = firstPage;
        refreshMode = 1;
        if (!AppState.isLoggedIn()) {
            finishLoad("");
            return;
        }
        listView.setRefreshing(false);
        requestList();

    }

    @Override
    public void onLoadMore() {

        if (!AppState.isLoggedIn()) {
            finishLoad("");
            return;
        }
        // A load-more requests currentPage, which handleResponse has already advanced after the
        // last full page.
        refreshMode = 2;
        requestList();
    }

    /**
     * 记录留空处理
     */
    public final void showEmptyState() {
        // Each view is null-checked so the method is harmless before initView has run.
        if (emptyView != null) {
            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setEmptyTitle(ResUtils.getString(R.string.home_trade_news_no_data));
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
        }
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
    }

    public final void showError() {
        if (emptyView != null && isAdded()) {
            emptyView.setVisibility(View.VISIBLE);
            // Display mode 1 selects one of two retry texts. The button reruns onRefresh.
            emptyView.setBtn((SettingsStore.getInstance().getDisplayMode() == 1) ? TextConfig.getInstance().retryText : TextConfig.getInstance().retryTextAlt, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
    }

    public final void finishLoad(String message) {
        // On the first page, the empty state is shown. On a later page, the spinner stops and
        // further loading is disabled.
        if (currentPage == firstPage) {
            listView.refreshComplete();
            listView.setNoMore(false);
            showEmptyState();
        } else {
            listView.loadMoreComplete();
            listView.setNoMore(true);
        }
        // A toast appears only while the fragment is attached and the message is not empty.
        if (isAdded() && !"".equals(message)) {
            showToast(message);
        }
    }

    public void createPicker() {
        // Each call builds a new dialog and replaces any previous reference.
        dialog = new FilterDialog(getActivity(), 1);
        dialog.setOnFilterListener(new FilterDialog.OnFilterListener() {
            @Override
            public void onFilter(String startDate, String symbol, String orderType, String status, String endDate) {
                // The chosen filters overwrite the fields that requestList sends, and the list
                // then reloads from page 1.
                HistoryRecordFragment.this.startDate = startDate;
                HistoryRecordFragment.this.endDate = endDate;
                HistoryRecordFragment.this.symbol = symbol;
                HistoryRecordFragment.this.orderType = orderType;
                HistoryRecordFragment.this.status = status;
                onRefresh();
            }
        });
    }

    @Override
    public void registerEvents() {
        addSubscription(RxBus.getDefault().toObservable(TextDecoder.decode("", ""), Bundle.class)
                .compose(RxSchedulers.ioMain()).subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        // The bus event triggers a reload only while the empty or error view is
                        // visible.
                        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                            onRefresh();
                        }
                    }
                })
        );
    }

    /**
     * 通过网络获取数据
     */
    public final void requestList() {
        // All the fields are read when the request is sent, so later filter changes do not affect
        // a request already in flight.
        api.queryHistoryRecords(currentPage, startDate, endDate, symbol, orderType, beginTime, endTime, status, new RequestCallback() {
            @Override
            public void onSuccess(Object succObj) {
                try {
                    // A parse failure or any exception thrown inside handleResponse ends the load
                    // via finishLoad instead of reaching the caller.
                    HistoryRecordResponse response = JsonUtils.gson.fromJson(succObj.toString(), HistoryRecordResponse.class);
                    handleResponse(response);
                } catch (Exception e) {
                    finishLoad("");

                }
            }

            @Override
            public void onFailure(String errMsg, String errorNo) {
                // Callbacks that arrive after the fragment has been detached are ignored.
                if (!isAdded()) {
                    return;
                }
                // A failed first page shows the retry view, while a failed later page only stops
                // the load-more spinner and keeps the current list.
                if (currentPage == firstPage) {
                    showError();
                } else {
                    listView.loadMoreComplete();
                }
            }
        });
    }
}
