/*
 * Shows a paged list of history records with pull to refresh, load more, a filter dialog and an
 * empty or error view. onRefresh and onLoadMore set the page and mode, loadData sends the page,
 * date range and filter fields to the presenter, and handleResult either replaces or appends the
 * parsed rows and decides whether more pages exist. Filter choices and date changes from
 * loadData(String, String) land in shared fields and then trigger a refresh from page 1. A bus
 * event also refreshes the list, but only while the empty view is showing.
 */
package view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.ValueConsumer;

import data.ButtonLabels;

import hyh.ph.bn.R;

import internet.administrator.pale.result.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import management.founder.care.exactly.EmptyStateView;

import pile.DrawableUtils;

import prime.twelve.mention.interpretation.HistoryRecordBean;

public class HistoryRecordFragment extends such.BaseFragment implements RefreshRecyclerView.LoadingListener {

    public EmptyStateView emptyView;
    public RefreshRecyclerView recyclerView;

    public restriction.HistoryRecordAdapter adapter;
    public LinearLayoutManager layoutManager;


    public String recordKey = patient.StringDecoder.decode("", "");
    public Calendar calendar;
    public int firstPage = 1; //定义第一页
    public int pageNumber = 1;//每页的页码，起始页为 1
    public int loadMode = 1;  //加载类型 1刷新，2加载更多
    public String filterTypeId = "";
    public String filterRange = "";
    public String filterSubtype = "";
    public String extraFilter = "";
    public String startDate = "";     //开始时间
    public String endDate = "";       //结束时间
    public String filterStatus = "";
    /**
     * Holds the last page parsed in handleResult, not the full list; the adapter keeps the
     * accumulated rows.
     */
    public List<HistoryRecordBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    public inner.FilterDialog filterDialog;
    public String today = ""; // 今天日期

    public static HistoryRecordFragment newInstance() {
        Bundle args = new Bundle();
        HistoryRecordFragment fragment = new HistoryRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void registerEvents() {
        // The subscription is registered with addSubscription and runs on schedulers from
        // RxSchedulers; a refresh only happens while the empty view is visible, so a list that
        // already shows rows is left as is.
        addSubscription(gradually.RxBus.getInstance().toObservable(patient.StringDecoder.decode("", ""), Bundle.class).compose(
                previous.RxSchedulers.applySchedulers()).subscribe(new ValueConsumer<Bundle>() {
            @Override
            public void accept(Bundle bundle) throws Exception {
                //刷新订单历史
                if (emptyView != null && emptyView.getVisibility() == View.VISIBLE)
                    onRefresh();
            }
        }));

    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.xrHistoryContent);
        emptyView = rootView.findViewById(R.id.noMessageLayout);
        //设置布局管理器
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //设置分割线
        handful.DividerDecoration dividerItemDecoration = new handful.DividerDecoration(context, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(DrawableUtils.getDrawable(context,
                R.drawable.custom_divider_5));
        recyclerView.addItemDecoration(dividerItemDecoration);
        //设置适配器
        adapter = new restriction.HistoryRecordAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
        //设置监听器
        recyclerView.setLoadingListener(this);
        // Starts the first load through the list's own refresh; the filter dialog is built later
        // through post rather than during setup.
        recyclerView.refresh();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                initFilterDialog();
            }
        });
    }

    /**
     * Sets today, startDate and endDate to the same formatted current date, so the first query
     * covers only today; it runs on every onCreateView, resetting any earlier range.
     */
    @Override
    public void initData() {
        //默认当前时间
        calendar = Calendar.getInstance();
        String time = define.DateUtils.format(calendar.getTime());
        today = time;
        startDate = time;
        endDate = time;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses an existing root view, yet initData and initView still run each time, rebuilding
        // the adapter and resetting the dates.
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
        // Dismisses and drops the dialog along with the view; showFilter rebuilds it on demand.
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }
    }

    /**
     * Creates the dialog if needed and shows it only when not already showing, so repeated taps do
     * not stack it.
     */
    public void showFilter(View v) {
        if (filterDialog == null) initFilterDialog();
        if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    /**
     * Stores the new range, scrolls to the top and refreshes from page 1, so rows from the old
     * range are replaced.
     */
    public void loadData(String start, String end) {
        this.startDate = start;
        this.endDate = end;
        recyclerView.scrollToPosition(0);
        onRefresh();
    }

    /**
     * Treats a page of fewer than 10 rows as the last one. For example, a refresh returning 10
     * rows replaces the list and moves pageNumber from 1 to 2; a following load more returning 4
     * rows is appended, marks no more, and leaves pageNumber at 2.
     */
    public final void handleResult(HistoryRecordBean recordBean) {
        HistoryRecordBean.DataBeanX dataBeanX = recordBean.getData();
        dataList = dataBeanX.getData();
        // Appends only when the list already has rows and the mode is load more; a load more on an
        // empty list is handled as a refresh.
        if (adapter.getItemCount() > 0 && loadMode != 1) {//加载更多
            adapter.addData(dataList);
            recyclerView.loadMoreComplete();
            if (dataList.size() < 10) {
                recyclerView.setNoMore(true);
            }
        } else {//刷新
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(dataList);
            recyclerView.refreshComplete();
            // An empty first page switches to the no-data view instead of an empty list.
            if (adapter.getItemCount() < 1) {//无数据
                showNoData();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
        if (dataList.size() < 10) {
            recyclerView.setNoMore(true);
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
            pageNumber++;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_record;
    }

    /**
     * Without network it shows the error view and sends nothing. Otherwise it resets to the first
     * page and refresh mode before the canLoadData check, so finishLoading then treats a refusal
     * as a first-page result and shows the no-data view.
     */
    @Override
    public void onRefresh() {
        if (!terrorist.StatusChecker.isNetworkAvailable()) {
            showErrorState();
            return;
        }
        pageNumber = firstPage;
        loadMode = 1;
        if (!terrorist.StatusChecker.canLoadData()) {
            finishLoading("");
            return;
        }
        // Clears any load-more state before sending the page-1 request.
        recyclerView.setLoadingMore(false);
        loadData();
    }

    public final void showNoData() {
        if (emptyView != null) {
            emptyView.setEmptyTitle(advantage.ResUtils.getString(R.string.home_trade_news_no_data));
            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
        }
        if (recyclerView != null)
            recyclerView.setVisibility(View.GONE);
    }

    /**
     * The button label depends on session state: state 1 gets the retry label and other states the
     * login label; either button runs onRefresh again.
     */
    public final void showErrorState() {
        if (emptyView != null && isAdded()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtn(data.SessionManager.getInstance().getState() == 1 ? ButtonLabels.getInstance().retryText : ButtonLabels.getInstance().loginText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
        if (recyclerView != null) recyclerView.setVisibility(View.GONE);
    }

    /**
     * Ends whichever spinner matches the current page: on the first page it shows the no-data
     * view, on later pages it ends load more and marks no more rows; the message is shown only
     * when non-empty and the fragment is attached.
     */
    public final void finishLoading(String error) {
        if (pageNumber == firstPage) {
            recyclerView.refreshComplete();
            recyclerView.setNoMore(false);
            showNoData();
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setNoMore(true);
        }
        if (isAdded() && !"".equals(error)) showMessage(error);
    }


    /**
     * Built with mode 1; each filter choice is copied into the shared fields that loadData sends,
     * then the list reloads from page 1.
     */
    public void initFilterDialog() {
        filterDialog = new inner.FilterDialog(getActivity(), 1);
        filterDialog.setListener(new inner.FilterDialog.OnFilterListener() {
            @Override
            public void onFilter(String typeId, String subType, String filterStatus, String filterRange) {
                HistoryRecordFragment.this.filterTypeId = typeId;
                HistoryRecordFragment.this.filterRange = filterRange;
                HistoryRecordFragment.this.filterSubtype = subType;
                HistoryRecordFragment.this.filterStatus = filterStatus;
                onRefresh();
            }
        });
    }

    /**
     * Parsing happens in onSuccess through Gson on the result's string form; any exception, such
     * as malformed JSON or a null data block reaching handleResult, ends loading via finishLoading
     * with no message.
     */
    public final void loadData() {
        presenter.loadHistoryRecords(pageNumber, filterTypeId,filterRange,filterSubtype,startDate,endDate,filterStatus,
                new data.RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            HistoryRecordBean recordBean = layer.GsonHolder.gson.fromJson(o.toString(), HistoryRecordBean.class);
                            handleResult(recordBean);
                        } catch (Exception e) {
                            finishLoading("");
                        }
                    }

                    // Failures are ignored once detached; on page 1 the error view replaces the
                    // list, while on later pages only the load-more spinner stops and rows already
                    // shown stay.
                    @Override
                    public void onFailure(String msg, String code) {
                        if (isAdded()) {
                            if (pageNumber == firstPage) {
                                recyclerView.refreshComplete();
                                showErrorState();
                            } else {
                                recyclerView.loadMoreComplete();
                            }
                        }
                    }
                });
    }

    /**
     * Keeps pageNumber as handleResult left it, so the next page is requested; when canLoadData
     * refuses, finishLoading ends the spinner.
     */
    @Override
    public void onLoadMore() {
        loadMode = 2;
        if (!terrorist.StatusChecker.canLoadData()) {
            finishLoading("");
            return;
        }
        loadData();
    }

    /**
     * Both callbacks route back into the refresh and error paths above.
     */
    @Override
    public void onLoaded() {
        onRefresh();
    }

    @Override
    public void onFailed() {
        showErrorState();
    }

}
