/*
 * Shows a paged, pull-to-refresh list of history orders fetched through api.requestHistoryOrders
 * with the current date range and filter fields, and writes the total profit, lots and interest
 * into views of the hosting BeautifulExpectationActivity. onRefresh resets to the first page with
 * loadType 1, while onLoadMore sends loadType 2 with the currentPage that the last full page
 * advanced. Both call loadData, whose callback parses the JSON and passes it to handleData, or to
 * finishLoading on any exception. The filter dialog and queryData change the shared filter and
 * date fields and then refresh. An event-bus message also refreshes, but only while the empty view
 * is visible.
 */
package pole;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.EventHandler;

import collective.lawn.protein.fade.HistoryOrderResponse;

import data.RetryLabels;

import hyh.ph.bn.R;

import internet.administrator.pale.result.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import management.founder.care.exactly.EmptyStateLayout;

import pile.DrawableLoader;

import prime.communication.galaxy.attention.BeautifulExpectationActivity;

public class HistoryRecordFragment extends such.BaseFragment implements RefreshRecyclerView.LoadingListener {
    public EmptyStateLayout emptyView;
    public RefreshRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ad.HistoryRecordAdapter adapter;
    public String title = patient.StringCodec.decode("", "");
    /**
     * Page number that counts as the first one; the failure paths compare currentPage with it to
     * tell a refresh from a load-more.
     */
    public int firstPage = 1;
    /**
     * Next page to request: onRefresh resets it to firstPage, and handleData increments it only
     * after a response with at least 10 records.
     */
    public int currentPage = 1;
    /**
     * 1 means refresh and 2 means load more; handleData appends only when this is not 1 and the
     * adapter already has items.
     */
    public int loadType = 1;
    public proud.FilterDialog filterDialog;
    /**
     * These filter values go with every request; the filter dialog replaces symbol, mode, period
     * and status, while initData and queryData set the dates.
     */
    public String filterSymbol = "";
    public String filterMode = "";
    public String filterPeriod = "";
    public String extraText = "";
    public String startDate = "";
    public String endDate = "";
    public Calendar calendar;
    public String filterStatus = "";
    /**
     * Handed to the adapter's constructor, then reassigned to each response's page list in
     * handleData.
     */
    public List<HistoryOrderResponse.DataBeanX.DataBean> records = new ArrayList<>();
    /**
     * Formatted in initData and used as the default for both startDate and endDate, so the first
     * query covers only the current day.
     */
    public String today = "";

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
    public void initListeners() {
        // The subscription is registered through addDisposable, and events are observed on the
        // main scheduler so that onRefresh touches views on the UI thread.
        addDisposable(gradually.RxEventBus.getInstance()
                .toObservable(patient.StringCodec.decode("",""), Bundle.class)
                .observeOn(previous.MainScheduler.get())
                .subscribe(new EventHandler<Bundle>() {
                    @Override
                    public void call(Bundle s) throws Exception {
                        // The Bundle payload is ignored; an event refreshes only while the empty
                        // or error view is showing, so a list that is already visible is not
                        // reloaded.
                        if (emptyView!=null&&emptyView.getVisibility() == View.VISIBLE){
                            onRefresh();
                        }
                    }
                }));
    }

    @Override
    public void initViews() {
        recyclerView = rootView.findViewById(R.id.xrHistoryContent);
        emptyView = rootView.findViewById(R.id.noMessageLayout);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //添加分割线
        handful.DividerDecoration itemDecoration = new handful.DividerDecoration(context, 1);
        itemDecoration.setDrawable(DrawableLoader.load(context, R.drawable.custom_divider_5));
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter and the loading listener are attached before refresh() is triggered, so the
        // first load has somewhere to deliver its data.
        adapter = new ad.HistoryRecordAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
        // post() runs the Runnable on the UI thread after the current work, so the filter dialog
        // is built only after the view setup finishes.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                initFilterDialog();
            }
        });
    }

    @Override
    public void initData() {
        // onCreateView calls this before initViews, so both dates are set before the first
        // request.
        calendar = Calendar.getInstance();
        today = define.DateFormatter.format(calendar.getTime());
        startDate = today;
        endDate = today;
    }

    /**
     * Hides the list and shows the no-data image and title with its button hidden; each view is
     * null-checked before use.
     */
    public final void showEmptyState() {
        if (emptyView != null) {
            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
            emptyView.setEmptyTitle(advantage.ResourceUtils.getString(R.string.home_trade_news_no_data));
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void showSummary(HistoryOrderResponse response) {
        ((BeautifulExpectationActivity) getActivity()).totalLayout.setVisibility(View.VISIBLE);
        String profit = response.getData().getTotalProfit();
        String all = advantage.ResourceUtils.getString(R.string.all_winloss) + patient.StringCodec.decode("","") + response.getData().getTotalProfit();
        int colorRes;
        // The colour-scheme setting decides which of the two colour resources marks a profit
        // containing the marker string; the else branch swaps them.
        if (data.AppSettings.getInstance().getColorScheme().equals(patient.StringCodec.decode("",""))) {
            colorRes = profit.contains(patient.StringCodec.decode("","")) ? R.color.color_FB2E3B : R.color.color_3EB87D;
        } else {
            colorRes = profit.contains(patient.StringCodec.decode("","")) ? R.color.color_3EB87D : R.color.color_FB2E3B;
        }
        SpannableString hulda = new SpannableString(all);
        // The span covers index 5 to the end, so in a 12-character string only characters 5
        // through 11 are coloured and the first five keep the default colour.
        hulda.setSpan(new ForegroundColorSpan(getResources().getColor(colorRes)), 5, all.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((BeautifulExpectationActivity) getActivity()).priceView.setVisibility(View.VISIBLE);
        ((BeautifulExpectationActivity) getActivity()).priceView.setText(hulda);
        ((BeautifulExpectationActivity) getActivity()).nameView.setVisibility(View.VISIBLE);
        ((BeautifulExpectationActivity) getActivity()).nameView.setText(advantage.ResourceUtils.getString(R.string.closs_all_lot) + response.getData().getTotalLots() + advantage.ResourceUtils.getString(R.string.order_trade_lot_unit));
        String point = response.getData().getTotalInterest();
        String rebate = advantage.ResourceUtils.getString(R.string.all_lixi) + patient.StringCodec.decode("","") + response.getData().getTotalInterest();

        // The same scheme test and colour swap as for profit, applied to the interest total.
        if (data.AppSettings.getInstance().getColorScheme().equals(patient.StringCodec.decode("",""))) {
            colorRes = point.contains(patient.StringCodec.decode("","")) ? R.color.color_FB2E3B : R.color.color_3EB87D;
        } else {
            colorRes = point.contains(patient.StringCodec.decode("","")) ? R.color.color_3EB87D : R.color.color_FB2E3B;

        }
        SpannableString hulda2 = new SpannableString(rebate);
        hulda2.setSpan(new ForegroundColorSpan(getResources().getColor(colorRes)), 5, rebate.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((BeautifulExpectationActivity) getActivity()).price2View.setVisibility(View.VISIBLE);
        ((BeautifulExpectationActivity) getActivity()).price2View.setText(hulda2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An existing rootView is reused instead of being inflated again, but initData and
        // initViews still run each time, resetting the dates to today, rebuilding the adapter and
        // starting a new refresh.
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
        // The dialog is dismissed and released with the view; openFilter builds it again when
        // needed.
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }
    }

    @Override
    public void onRefresh() {
        // With no network, the error view is shown before any page state is changed.
        if (!terrorist.RequestGuard.isNetworkAvailable()) {
            showNetworkError();
            return;
        }
        loadType = 1;
        // currentPage is reset before the canRequest check, so a blocked refresh goes through the
        // first-page branch of finishLoading and shows the empty state.
        currentPage = firstPage;
        if (!terrorist.RequestGuard.canRequest()) {
            finishLoading("");
            return;
        }
        recyclerView.setLoadingMore(false);
        loadData();
    }


    @Override
    public void onLoadMore() {
        // There is no network check here; the request uses the currentPage that handleData already
        // advanced.
        loadType = 2;
        if (!terrorist.RequestGuard.canRequest()) {
            finishLoading("");
            return;
        }
        loadData();
    }

    /**
     * Only the dates change and the filter fields are kept; scrolling to the top first means the
     * new first page is shown from its start.
     */
    public void queryData(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        recyclerView.scrollToPosition(0);
        onRefresh();
    }


    public final void loadData() {
        api.requestHistoryOrders(currentPage, filterSymbol, filterMode, filterPeriod, startDate, endDate, filterStatus, new data.RequestCallback() {
            @Override
            public void onFailure(String code, String message) {
                // isAdded() guards the view calls in case the response arrives after the fragment
                // has been detached.
                if (isAdded()) {
                    if (currentPage == firstPage) {
                        recyclerView.refreshComplete();
                        showNetworkError();
                    } else {
                        // A failed later page keeps the list and leaves currentPage unchanged, so
                        // the next load-more asks for the same page again.
                        recyclerView.loadMoreComplete();
                    }
                }
            }
            @Override
            public void onSuccess(Object result) {
                try {
                    HistoryOrderResponse response = layer.GsonProvider.gson.fromJson(result.toString(), HistoryOrderResponse.class);
                    handleData(response);
                } catch (Exception e) {
                    finishLoading("");
                }
            }
        });
    }

    /**
     * A refresh returning 10 records calls setData, shows the summary, calls setNoMore(false) and
     * moves currentPage from 1 to 2. A following load-more returning 4 records appends them, calls
     * setNoMore(true) and leaves currentPage at 2.
     */
    public final void handleData(HistoryOrderResponse response) {
        records = response.getData().getList();
        // When the adapter is empty, a load-more response is treated like a refresh and replaces
        // the data.
        if (adapter.getItemCount() > 0 && loadType != 1) {
            adapter.addData(records);
            recyclerView.loadMoreComplete();

            if (records.size() < 10) {
                recyclerView.setNoMore(true);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(records);
            recyclerView.refreshComplete();

            // An empty first page also hides the activity's totals layout before showing the empty
            // state.
            if (adapter.getItemCount() < 1) {
                ((BeautifulExpectationActivity) getActivity()).totalLayout.setVisibility(View.GONE);
                showEmptyState();
            } else {
                //有请求带来的数据
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // The totals are updated only on the refresh path; appended pages do not change
                // them.
                showSummary(response);

            }
        }
        // A page shorter than 10 records is taken as the last one, and only a full page advances
        // currentPage.
        if (records.size() < 10) {
            recyclerView.setNoMore(true);
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
            ++currentPage;
        }


    }

    public final void finishLoading(String msg) {
        // On the first page the empty state is shown with no-more cleared; on a later page no-more
        // is set, so load-more stops.
        if (currentPage == firstPage) {
            recyclerView.refreshComplete();
            recyclerView.setNoMore(false);
            showEmptyState();
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setNoMore(true);
        }
        // A toast is shown only for a non-empty message while the fragment is attached.
        if (isAdded() && !"".equals(msg)) {
            showToast(msg);
        }
    }

    public final void showNetworkError() {
        if (emptyView != null && isAdded()) {
            emptyView.setVisibility(View.VISIBLE);
            // The retry button's label depends on the label-style setting (style 1 uses
            // retryLabelAlt), and pressing it reruns onRefresh.
            emptyView.setBtn(data.AppSettings.getInstance().getLabelStyle() == 1
                    ? RetryLabels.getInstance().retryLabelAlt
                    : RetryLabels.getInstance().retryLabel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoaded() {
        // onLoaded starts a fresh first-page load, and onFailed below shows the retry view.
        onRefresh();
    }

    @Override
    public void onFailed() {
        showNetworkError();
    }

    public void initFilterDialog() {
            filterDialog = new proud.FilterDialog(getActivity(), 2);
            filterDialog.setOnFilterListener(new proud.FilterDialog.OnFilterListener() {
                @Override
                public void onFilter(String symbol, String period, String extra, String status, String mode) {
                    filterSymbol = symbol;
                    filterMode = mode;
                    filterPeriod = period;
                    filterStatus = status;
                    onRefresh();
                }
            });

    }

    public void openFilter(View v) {
        // The dialog is built here if it was released in onDestroyView or the posted setup has not
        // run yet, and it is shown only when not already showing.
        if (filterDialog == null) initFilterDialog();
        if (!filterDialog.isShowing()) filterDialog.show();
    }

}
