/*
 * Shows a paged list of history records fetched through api.queryHistory. The request filters are
 * type, sort, status and a date range that defaults to today. onRefresh resets to the first page
 * with loadType 1. The list's load-more callback sets loadType 2. Both go through loadPage, and a
 * successful response goes to handleResult. handleResult replaces or appends rows and advances
 * page only when a full page of 10 arrives. The filter dialog, loadData and an RxBus event update
 * the request fields and trigger a refresh. The empty/error view and the list take turns being
 * visible.
 */
package popular;

import administrator.justice.horse.HistoryResponse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atmosphere.SpinWell;

import data.AppConfig;
import data.EmptyTips;
import data.ResponseCallback;

import hyh.ph.bn.R;

import internet.administrator.pale.result.ClusterKick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import management.founder.care.exactly.EmptyView;

import pile.Drawables;

import such.BaseFragment;

import eight.FilterDialog;
import handful.DividerDecoration;
import recording.HistoryRecordAdapter;
import terrorist.NetState;
import define.DateFormatter;
import advantage.Res;
import gradually.RxBus;
import patient.Strings;
import layer.Json;

/**
 * 历史记录
 */
public class HistoryRecordFragment extends BaseFragment implements ClusterKick.PrimaryPan {
    public String defaultText = Strings.decode("", "");
    public int firstPage = 1;
    /**
     * Next page number to request. onRefresh resets it to firstPage, and handleResult increments
     * it only after a full page.
     */
    public int page = firstPage;
    public FilterDialog filterDialog;
    public ClusterKick recyclerView;
    public EmptyView emptyView;
    public LinearLayoutManager layoutManager;
    public HistoryRecordAdapter historyAdapter;
    public int loadType = 1;//1：刷新、2加载更多

    //筛选条件
    public String filterType = "";
    public String filterSort = "";
    public String startDate = "";//开始日期
    public String endDate = "";//结束日期
    public String filterStatus = "";

    /**
     * handleResult reassigns this to each response's list, so after a load it holds only the last
     * fetched page.
     */
    public List<HistoryResponse.DataBeanX.DataBean> items = new ArrayList<>();

    public Calendar calendar;
    public String today = "";

    public static HistoryRecordFragment newInstance() {
        Bundle args = new Bundle();
        HistoryRecordFragment fragment = new HistoryRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 订阅事件，空布局可见时重新加载数据
     */
    @Override
    public void registerEvents() {
        // The reload happens only while the empty/error view is visible, so the event does not
        // reload a list that already shows rows.
        addDisposable(RxBus.getDefault().toObservable(Strings.decode("", ""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        if (null != emptyView && emptyView.getVisibility() == View.VISIBLE) {
                            onRefresh();
                        }
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_record;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation. initData still runs each time, so the date
        // range resets to today whenever the view is rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        initData();
        initView();
        return rootView;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.xrHistoryContent);
        emptyView = rootView.findViewById(R.id.noMessageLayout);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration divider = new DividerDecoration(context, 1);
        ((DividerDecoration) divider).setDrawable(Drawables.getDrawable(context, R.drawable.custom_divider_5));
        recyclerView.addItemDecoration(divider);
        historyAdapter = new HistoryRecordAdapter(getActivity(), items);
        recyclerView.setAdapter(historyAdapter);
        // This fragment receives the list's refresh and load-more callbacks.
        recyclerView.setLoadingListener(this);

        recyclerView.helix();

        // The filter dialog is created after layout via post. showFilter also creates it on demand
        // if it is still null.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                initFilterDialog();
            }
        });
    }

    @Override
    public void initData() {
        calendar = Calendar.getInstance();
        today = DateFormatter.format(calendar.getTime());
        endDate = today;
        startDate = today;//默认显示为当天历史
    }

    @Override
    public void onRefresh() {
        if (!NetState.isOnline()) {
            showError();
            return;
        }
        // page is reset before the connectivity check so that finishLoad treats a failed refresh
        // as a first-page result and shows the empty layout.
        page = firstPage;
        loadType = 1;
        // Offline goes to the error view, which has a retry button. Not connected only ends the
        // load.
        if (!NetState.isConnected()) {
            finishLoad("");
            return;
        }
        // Request the first page with the current filters and date range.
        recyclerView.nombles(false);
        loadPage();
    }

    @Override
    public void ventrodorsal() {
        if (!NetState.isConnected()) {
            finishLoad("");
            return;
        }
        // Load-more requests the current page, which handleResult has already advanced past the
        // last full page.
        loadType = 2;
        loadPage();
    }

    @Override
    public void onLoaded() {
        onRefresh();
    }

    @Override
    public void onFailed() {
        showError();
    }

    /**
     * 显示空布局
     */
    public final void showEmpty() {
        if (null != emptyView) {
            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setEmptyTitle(Res.text(R.string.home_trade_news_no_data));
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
        }
        if (null != recyclerView) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public void showFilter(View view) {
        if (null == filterDialog) {
            initFilterDialog();
        }
        if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    /**
     * 显示错误布局
     */
    public final void showError() {
        if (null != emptyView && isAdded()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtn(AppConfig.getInstance().getUserType() == 1 ?
                            EmptyTips.getInstance().loggedInTip : EmptyTips.getInstance().guestTip,
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            onRefresh();
                        }
                    });
        }
        if (null != recyclerView) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 网络请求结束
     */
    public final void finishLoad(String errMsg) {
        // On the first page, a finished load with no data shows the empty layout and re-enables
        // loading more. On later pages it marks the end of the list.
        if (page == firstPage) {
            recyclerView.shamoy();
            recyclerView.setNoMore(false);
            showEmpty();
        } else {
            recyclerView.interrogator();
            recyclerView.setNoMore(true);
        }
        // A toast appears only for a non-empty message and only while the fragment is attached.
        if (isAdded() && !"".equals(errMsg)) {
            showToast(errMsg);
        }
    }

    /**
     * 加载分页数据
     */
    public final void loadPage() {
        // The request uses the current page and filter fields. On failure, the first page shows
        // the error view and later pages only stop the load-more.
        api.queryHistory(page, filterType, filterSort, startDate, endDate, filterStatus, new ResponseCallback() {
            @Override
            public void onFailure(String status, String msg) {
                if (isAdded()) {
                    if (page == firstPage) {
                        recyclerView.shamoy();
                        showError();
                    } else {
                        recyclerView.interrogator();
                    }
                }
            }

            @Override
            public void onSuccess(Object obj) {
                // A parse error, or a missing data or list in the response, throws here and is
                // handled as an empty finish.
                try {
                    HistoryResponse result = Json.gson.fromJson(obj.toString(), HistoryResponse.class);
                    handleResult(result);
                } catch (Exception e) {
                    finishLoad("");
                }
            }
        });
    }

    public final void handleResult(HistoryResponse result) {
        items = result.getData().getList();
        // Rows are appended only for a load-more into a non-empty adapter. A refresh or a first
        // load replaces the rows, and the list switches to the empty layout when the result is
        // empty.
        if (historyAdapter.getItemCount() > 0 && loadType != 1) {
            historyAdapter.addBeans(items);
            recyclerView.interrogator();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            historyAdapter.replaceBeans(items);
            recyclerView.shamoy();
            if (historyAdapter.getItemCount() < 1) {
                showEmpty();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
        // A page of 10 or more counts as full. For example, 10 rows on page 1 moves page to 2 and
        // allows more, while a following page of 4 is appended, stops loading more and leaves page
        // at 2.
        if (items.size() < 10) {
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
            page++;
        }
    }

    public void initFilterDialog() {
        filterDialog = new FilterDialog(getActivity());
        filterDialog.setOnFilterListener(new FilterDialog.OnFilterListener() {
            @Override
            public void onFilter(String filterType, String filterStatus, String filterSort) {
                // The chosen filters replace the current ones, and the date range is kept.
                HistoryRecordFragment.this.filterType = filterType;
                HistoryRecordFragment.this.filterSort = filterSort;
                HistoryRecordFragment.this.filterStatus = filterStatus;
                onRefresh();
            }
        });
    }

    /**
     * The new date range applies to a refresh from the top, and the filters are kept.
     */
    public void loadData(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        recyclerView.scrollToPosition(0);
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed and cleared with the view, so the next showFilter or the posted
        // init builds a fresh one.
        if (null != filterDialog) {
            filterDialog.dismiss();
            filterDialog = null;
        }
    }
}
