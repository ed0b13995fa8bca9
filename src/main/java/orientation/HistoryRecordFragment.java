/*
 * Shows paged transaction history in a pull-to-refresh list, filtered by a key/value pair from a
 * filter dialog and by a start/end date range. onCreateView runs initData, which sets both dates
 * to today's formatted date, and then initViews, which wires up the list, its divider, the adapter
 * and this fragment as loading listener. onRefresh resets to the first page in REFRESH mode, and
 * ventrodorsal switches to LOADMORE; both end in requestList. requestList parses the response and
 * hands it to handleData, which either replaces or appends adapter rows and advances the page
 * after a full page of 10. It also switches between the list, the empty or error layout, and the
 * totals shown in the hosting BeautifulExpectationActivity.
 */
package orientation;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.SpinWell;

import block.everywhere.background.various.HistoryResponse;

import data.TextConfig;

import hyh.ph.bn.R;

import internet.administrator.pale.result.ClusterKick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import management.founder.care.exactly.EmptyLayout;

import pile.DrawableUtils;

import prime.communication.galaxy.attention.BeautifulExpectationActivity;

/**
 * Registered through setLoadingListener(this), so the list calls onRefresh for refreshes and
 * ventrodorsal for loading the next page.
 */
public class HistoryRecordFragment extends such.BaseFragment implements ClusterKick.PrimaryPan{

    public read.HistoryRecordAdapter adapter;
    //布局管理器
    public LinearLayoutManager layoutManager;
    public ClusterKick recyclerView;
    public EmptyLayout emptyView;

    public venture.FilterDialog filterDialog;

    public String defaultText = patient.StringDecoder.decode("", "");
    public Calendar calendar;


    //当前加载页
    public int firstPage = 1;
    /**
     * page is reset to firstPage on every refresh and only advanced in handleData after a full
     * page arrives.
     */
    public int page = firstPage;
    /**
     * loadMode decides in handleData whether the response replaces the rows or is appended to
     * them.
     */
    public int loadMode = REFRESH;
    private static final int REFRESH = 0x01;
    private static final int LOADMORE = 0x02;

    /**
     * With no filter chosen, the empty strings are sent to HistoryApi as they are.
     */
    public String filterKey = "";
    public String filterValue = "";

    //开始和结束日期
    public String startDate = "";
    public String endDate = "";

    /**
     * Reassigned to each response's list in handleData, so it holds only the latest page, not
     * every loaded row.
     */
    public List<HistoryResponse.DataBeanX.DataBean> items = new ArrayList<>();

    public String currentDate = "";
    public HistoryRecordFragment() {
    }

    public static HistoryRecordFragment newInstance() {
        Bundle args = new Bundle();
        HistoryRecordFragment fragment = new HistoryRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void registerEvents() {

        // On each bus event a refresh happens only while the empty or error layout is showing, so
        // a list that already has rows is not reloaded.
        addSubscription(gradually.RxBus.getInstance()
                .toObservable(patient.StringDecoder.decode("", ""), Bundle.class)
                .biform(previous.RxTransformer.create())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                            onRefresh();
                        }
                    }
                }));
    }

    @Override
    public void onLoaded() {
        if (isAdded()) {
            onRefresh();
        }
    }

    @Override
    public void initViews() {
        recyclerView = rootView.findViewById(R.id.xrHistoryContent);
        emptyView = rootView.findViewById(R.id.noMessageLayout);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A vertical divider drawn from custom_divider_5 separates the rows.
        handful.DividerDecoration dividerItemDecoration = new handful.DividerDecoration(context, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(DrawableUtils.getDrawable(context, R.drawable.custom_divider_5));
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new read.HistoryRecordAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        recyclerView.helix();
        // The filter dialog is built on a later pass of the message loop; openFilter creates it
        // itself if it runs first.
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
        // Start and end both default to today, so the first request covers a single day.
        currentDate = define.DateUtils.format(calendar.getTime());
        startDate = currentDate;
        endDate = currentDate;
    }

    @Override
    public void onFailed() {
        if (isAdded()) {
            showNetworkError();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is reused, but initData and initViews still run each time, resetting
        // dates to today and creating a new adapter.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        initData();
        initViews();
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_record;
    }

    /**
     * 根据返回结果更新布局状态，空布局等
     * @param data
     */
    public final void handleData(HistoryResponse data) {
        items = data.getData().getList();
        // Rows are appended only when the adapter already has rows and the mode is not REFRESH; a
        // LOADMORE on an empty adapter falls through to replacing.
        if ((adapter.getItemCount() > 0) && (loadMode != REFRESH)) {//加载更多操作
            adapter.addData(items);
            recyclerView.interrogator();
            // Pages are taken to hold 10 rows; a shorter page means no more data.
            if (items.size() < 10) {
                recyclerView.setNoMore(true);
            }
        } else {//刷新数据
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(items);
            // shamoy ends the refresh path here, as interrogator ends the load-more path above;
            // onFailure and handleError pair them the same way.
            recyclerView.shamoy();
            if (adapter.getItemCount() < 1) {//empty
                showEmptyState();
                ((BeautifulExpectationActivity) getActivity()).totalLayout.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                showSummary(data);
            }
        }
        // Worked example: a response with 10 rows on page 1 enables loading more and sets page to
        // 2; a response with 7 rows marks no more and leaves page unchanged.
        if (items.size() < 10) {
            recyclerView.setNoMore(true);
            recyclerView.setNoMore(true);
        } else {//加载更多
            recyclerView.setNoMore(false);
            page++;
        }
    }

    /**
     * 显示交易汇总信息：总的支出和收入
     * @param result
     */
    public final void showSummary(HistoryResponse result) {
        ((BeautifulExpectationActivity) getActivity()).totalLayout.setVisibility(View.VISIBLE);
        ((BeautifulExpectationActivity) getActivity()).priceView.setVisibility(View.VISIBLE);
        ((BeautifulExpectationActivity) getActivity()).price2View.setVisibility(View.VISIBLE);

        ((BeautifulExpectationActivity) getActivity()).priceView.setText(advantage.ResUtils.getString(R.string.all_price_in) + patient.StringDecoder.decode("", "") + result.getData().getPriceIn());
        String all_price_out = advantage.ResUtils.getString(R.string.all_price_out) + patient.StringDecoder.decode("", "") + result.getData().getPriceOut();
        // The color depends on whether the price-out text contains one decoded marker. The
        // red/green mapping is swapped when the app language equals another decoded value.
        String revenue = result.getData().getPriceOut();
        int color;
        if (data.AppSettings.getInstance().getLanguage().equals(patient.StringDecoder.decode("", ""))) {
            if (revenue.contains(patient.StringDecoder.decode("", "")))
                color = R.color.color_FB2E3B;
            else
                color = R.color.color_3EB87D;
        } else {
            if (revenue.contains(patient.StringDecoder.decode("", "")))
                color = R.color.color_3EB87D;
            else
                color = R.color.color_FB2E3B;
        }
        SpannableString aa = new SpannableString(all_price_out);
        // The span starts at index 5, leaving the first five characters uncolored; setSpan throws
        // IndexOutOfBoundsException if the text is shorter than 5.
        aa.setSpan(new ForegroundColorSpan(getResources().getColor(color)), 5, all_price_out.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((BeautifulExpectationActivity) getActivity()).price2View.setText(aa);
    }

    /**
     * 网络请求错误
     */
    public final void showNetworkError() {
        if (emptyView != null && isAdded()) {
            emptyView.setVisibility(View.VISIBLE);
            // The retry text is localRetryText when the language type is 1 and defaultRetryText
            // otherwise; tapping it refreshes.
            emptyView.setBtn(data.AppSettings.getInstance().getLanguageType() == 1 ? TextConfig.getInstance().localRetryText : TextConfig.getInstance().defaultRetryText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }

        if (recyclerView != null) {
            // The list is hidden so that only the error layout shows.
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 空气泡页
     */
    public final void showEmptyState() {
        if (emptyView != null) {
            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setVisibility(View.VISIBLE);
            // Unlike the network error, the empty state shows no retry button.
            emptyView.setBtnVisibility(View.GONE);
            emptyView.setEmptyTitle(advantage.ResUtils.getString(R.string.home_trade_news_no_data));
        }

        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public void initFilterDialog() {
        filterDialog = new venture.FilterDialog(getActivity());
        filterDialog.setOnFilterListener(new venture.FilterDialog.OnFilterListener() {
            @Override
            public void onFilter(String key,String value) {
                // A new filter is stored and the list reloads from the first page.
                filterKey = key;
                filterValue = value;
                onRefresh();
            }
        });
    }

    public void openFilter(View view) {
        if (filterDialog == null) {
            initFilterDialog();
        }

        if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (filterDialog != null) {
            // The dialog reference is dropped with the view; the posted call in initViews builds a
            // new one when the view is recreated.
            filterDialog = null;
        }
    }

    @Override
    public void onRefresh() {
        // Without a connection the error layout shows and no request is sent; if canRequest fails,
        // handleError runs with an empty message, so no toast appears.
        if (!terrorist.NetworkUtils.isConnected()) {
            showNetworkError();
        } else {
            page = firstPage;
            loadMode = REFRESH;
            if (terrorist.NetworkUtils.canRequest()) {
                recyclerView.nombles(false);
                requestList();
            } else {
                handleError("");
            }
        }
    }

    @Override
    public void ventrodorsal() {
        // Loading more keeps the current page, which handleData already advanced after the
        // previous full page.
        loadMode = LOADMORE;
        if (terrorist.NetworkUtils.canRequest()) {
            requestList();
        } else {
            handleError("");
        }
    }

    /**
     * 获取历史流水信息
     */
    public final void requestList() {
        HistoryApi.requestHistory(page, filterKey, filterValue, startDate, endDate, new data.RequestCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // Any exception from parsing or from handleData goes to handleError with an
                    // empty message.
                    final HistoryResponse data = layer.GsonHolder.gson.fromJson(response.toString(), HistoryResponse.class);
                    handleData(data);
                } catch (Exception e) {
                    handleError("");
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (isAdded()) {
                    // A first-page failure shows the error layout; a later-page failure only ends
                    // the load-more state and keeps the rows already loaded.
                    if (page == firstPage) {
                        recyclerView.shamoy();
                        showNetworkError();
                    } else {
                        recyclerView.interrogator();
                    }
                }
            }

        });
    }

    /**
     * 请求异常
     */
    public final void handleError(String errorMessage) {
        // A first-page error shows the empty state and re-enables loading more; a later-page error
        // marks that there is no more data.
        if (page == firstPage) {
            recyclerView.shamoy();
            recyclerView.setNoMore(false);
            showEmptyState();
        } else {
            recyclerView.interrogator();
            recyclerView.setNoMore(true);

        }
        // The toast appears only for a non-empty message on an attached fragment; every call in
        // this class passes "".
        if (isAdded() && !"".equals(errorMessage))
            showToast(errorMessage);
    }

    /**
     * 设置筛选的日期信息
     * @param start
     * @param end
     */
    public void queryData(String start, String end) {
        startDate = start;
        endDate = end;
        // Scrolls back to the top before reloading with the new date range.
        recyclerView.scrollToPosition(0);//回到顶部
        onRefresh();
    }
}
