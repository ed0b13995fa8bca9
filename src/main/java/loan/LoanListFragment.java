/*
 * Shows a paged list of records for a chosen date range, with separate views for loading, empty
 * and network-error states. A date-range choice from refreshList, the picker dialog or becoming
 * visible stores startDate and endDate and puts the list into its refreshing state. The list's
 * onRefresh and onLoadMore callbacks call loadPage, which asks RecordModel for one page. The reply
 * is parsed into a RecordPage and passed to onDataLoaded, or to showError if it fails. The shared
 * fields page and requestType decide whether a result replaces the list or is appended to it, and
 * which page is fetched next.
 */
package loan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.EventConsumer;

import data.AppCache;

import hyh.ph.bn.R;

import internet.administrator.pale.result.RefreshRecyclerView;

import java.util.Calendar;
import java.util.Date;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.LoadingAnimView;

import physical.RecordAdapter;

/**
 * Registers itself as the list's load listener, so pull-to-refresh and scroll-to-bottom reach
 * onRefresh and onLoadMore.
 */
public class LoanListFragment extends housing.BaseFragment implements RefreshRecyclerView.LoadListener {

    /**
     * page is the next page to request: it is reset to firstPage on refresh and moved forward only
     * after a full page arrives.
     */
    public int firstPage = 1;
    public int page = 1;

    public RefreshRecyclerView listView;
    public RecordAdapter adapter;
    public true_.RecordModel model;
    public TextView emptyTitle;
    public View emptyTitleLayout;
    public TextView emptySubtitle;
    public NetErrorLayout netErrorLayout;

    public boolean refreshEnabled = true;
    public boolean loadMoreEnabled = true;

    /**
     * 1 marks a refresh and 2 marks a load-more; onDataLoaded reads this to choose between
     * replacing and appending.
     */
    public int requestType = 1;

    /**
     * Set by setUserVisibleHint and read in initData, so a fragment that is already visible loads
     * at once.
     */
    public boolean isVisibleToUser = false;


    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static synchronized LoanListFragment newInstance() {
        LoanListFragment fragment = new LoanListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initEvents() {
        // Each subscription is handed to addDisposable, so its lifetime is tied to the base
        // fragment. Both only retry while the error layout is showing; otherwise the events are
        // ignored.
        addDisposable(
                gradually.RxBus.getDefault()
                        .toObservable(patient.EventKey.of("", ""), Boolean.class)
                        .compose(previous.RxSchedulers.applySchedulers())
                        .subscribe(new EventConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // Only a true value triggers a retry, whereas the Bundle
                                // subscription below retries on any event.
                                if (aBoolean) {
                                    if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                                        onRetry(netErrorLayout);
                                    }
                                }
                            }
                        }));
        addDisposable(
                gradually.RxBus.getDefault()
                        .toObservable(patient.EventKey.of("", ""), Bundle.class)
                        .compose(previous.RxSchedulers.applySchedulers())
                        .subscribe(new EventConsumer<Bundle>() {
                            @Override
                            public void accept(Bundle bundle) throws Exception {
                                if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                                    onRetry(netErrorLayout);
                                }
                            }
                        }));
    }

    /**
     * While false, onRefresh calls loadPage itself; if set to true, a refresh only resets page and
     * requestType and requests nothing.
     */
    public boolean autoLoad = false;
    @Override
    public void initData() {
        // today is also the picker's upper range bound, so the range is fixed when initData runs.
        calendar = Calendar.getInstance();
        today = define.DateUtils.format(calendar.getTime());

        // Requires initView to have run first, since listView is used here without a null check.
        model = new true_.RecordModel(getActivity());
        // 初始化列表
        adapter = new RecordAdapter(getActivity(),listView);
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);
        listView.reset();

        // 时间筛选
        initTimePicker();

        // The default range is getDateBefore(2) through today. When the fragment is not yet
        // visible, setUserVisibleHint issues the same request later.
        if (isVisibleToUser){
            refreshList(define.DateUtils.getDateBefore(2),today);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // rootView must already be inflated by the base class; every lookup here depends on the
        // layout from getLayoutId.
        listView = rootView.findViewById(R.id.list_view);
        emptyTitleLayout = rootView.findViewById(R.id.empty_title_layout);
        netErrorLayout = rootView.findViewById(R.id.net_error_layout);

        animView = rootView.findViewById(R.id.anim_view);
        animView.setImageSrc(R.mipmap.icon_anim_depo_pay);

        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry(v);
            }
        });
        emptyTitle = rootView.findViewById(R.id.empty_title);
        emptySubtitle = rootView.findViewById(R.id.empty_subtitle);
        emptySubtitle.setVisibility(View.GONE);
        emptyTitle.setText("");
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Applies the stored flags now that listView exists, since setLoadMoreState skips the list
        // while it is null.
        setLoadMoreState(loadMoreEnabled, refreshEnabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once, so the same rootView and its state are returned when the
        // fragment's view is recreated.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Restores the list's own state when the fragment is shown again; onResume does the
            // same.
            listView.resumeState();
        }
    }

    /*
     * 滑动到底部 上拉加载的回掉
     * */
    @Override
    public void onLoadMore() {

        // Set before the network check so a failed load-more is still reported as a load-more.
        requestType = 2;
        //如果当前网络不可用，显示错误状态
        if (!terrorist.NetworkUtils.checkConnected()) {
            showError("");
            return;
        }

        try {
            // Requests the stored page only when the adapter's last item is present. Any
            // exception, for example from an unexpected index, is printed and no request is sent.
            if (adapter.getItem(adapter.getItemCount() - 1) != null) {
                loadPage(page);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Paging restarts from the first page, so a refresh always replaces the current contents.
        page = firstPage;
        requestType = 1;
        //如果当前网络不可用，显示错误状态
        if (!terrorist.NetworkUtils.isConnected()) {
            showError("");
            return;
        }

        listView.setLoading(false);

        if(!autoLoad){
            loadPage(page);
        }
        // With refreshEnabled false, one refresh still runs, and pull-to-refresh is turned off
        // after it.
        if (!refreshEnabled) {
            listView.setPullRefreshEnabled(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        listView.resumeState();

    }

    /*
     * 点击重试按钮
     * */
    public void onRetry(View v) {

        //如果当前网络不可用，不重试
        if (!terrorist.NetworkUtils.checkConnected()) {
            return;
        }
        // Swaps the error view for the loading animation, then resets the list and sets it
        // refreshing so it loads from the first page.
        if (netErrorLayout != null) netErrorLayout.setVisibility(View.GONE);
        if (animView != null) animView.setVisibility(View.VISIBLE);

        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            listView.reset();
            listView.setRefreshing(true);
        }
    }

    public final void showError(String error) {
        // page equals firstPage only before any full page has arrived. For example, after a
        // 10-item first page page becomes 2, so a later failure ends load-more and marks the list
        // as having no more, instead of hiding it behind the error layout.
        if (page == firstPage) {
            listView.refreshComplete();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(AppCache.getInstance().netErrorText);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyTitleLayout.setVisibility(View.GONE);
            animView.setVisibility(View.GONE);
        } else {
            listView.loadMoreComplete();
            listView.setNoMore(true);
        }
    }

    public final void onDataLoaded(comprehensive.RecordPage subscribe) {

        // Appends only for a load-more onto a list that is not empty; a load-more onto an empty
        // adapter replaces the data like a refresh.
        if (adapter.getItemCount() > 0 && requestType != 1) {
            //加载更多数据时候  不用刷新掉原有数据
            adapter.addData(subscribe);
            listView.loadMoreComplete();
        } else {

            adapter.setData(subscribe);
            listView.refreshComplete();

            // The empty layout is shown only when a replace leaves the adapter with no items.
            if (adapter.getItemCount() < 1) {
                emptyTitleLayout.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                emptyTitleLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }

        //设置是否可以加载更多
        if (subscribe.getListSize() < 10) {
            // A page with fewer than 10 items is taken as the last one.
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            // For example, a refresh returns 10 items, so page becomes 2. A load-more then returns
            // 4, which are appended, paging ends and page stays 2.
            page++;
        }
    }

    public LoadingAnimView animView; //动画loading
    public String today = "";

    /**
     * The parameter shadows the field, so the page sent is the caller's value; the field changes
     * only in onDataLoaded and onRefresh.
     */
    public final void loadPage(final int page) {

        model.requestRecords(context,page, startDate,endDate,new data.RequestCallback() {

            @Override
            public void onSuccess(Object data) {

                // A reply that fails the success check goes to showError just like a transport
                // failure, so both end in the same UI state.
                if (result.ResponseParser.isSuccess(data.toString())) {
                    comprehensive.RecordPage subscribe = new comprehensive.RecordPage();
                    result.ResponseParser.parse(subscribe, data);
                    onDataLoaded(subscribe);
                } else {
                    showError("");
                }
            }

            @Override
            public void onFailure(String error, String message) {
                showError(message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_item;
    }

    public treat.TimeSelectView dialog;
    public Calendar calendar;
    public Date selectedDate;
    public TextView startTime;
    public TextView endTime;

    public String startDate = "";
    public String endDate = "";
    // 1 开始时间 2 结束时间
    public int pickingTarget = 1;

    public final void initTimePicker() {
        // Lower bound of the picker. Calendar months are zero-based, so this is 1 February 1990;
        // the upper bound is the calendar set in initData.
        Calendar startDate = Calendar.getInstance();
        // 可选的最早日期
        startDate.set(1990, 1, 1);

        // The wheel shows only year, month and day, as the type array enables the first three
        // fields.
        dialog = new point.TimeSelectBuilder(context, null)
                .setDate(calendar)
                .setLayoutRes(R.layout.dialog_time_select, new breathe.CustomLayoutListener() {
                    @Override
                    public void onLayoutReady(View v) {

                        View start_time_line = v.findViewById(R.id.start_time_line);
                        View end_time_line = v.findViewById(R.id.end_time_line);
                        View ll_history_top_1 = v.findViewById(R.id.ll_history_top_1);
                        View ll_history_top_2 = v.findViewById(R.id.ll_history_top_2);
                        // The dialog layout has two header variants; only the first is shown here.
                        ll_history_top_1.setVisibility(View.VISIBLE);
                        ll_history_top_2.setVisibility(View.GONE);

                        TextView tv_time_sure = v.findViewById(R.id.time_sure);
                        tv_time_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The range is checked first, then the dates are read back from
                                // the two text views, so any reset made by updateTimeRange is what
                                // gets requested.
                                updateTimeRange();
                                refreshList(startTime.getText().toString(), endTime.getText().toString());
                                dialog.dismiss();
                            }
                        });
                        TextView tv_time_cancel = v.findViewById(R.id.time_cancel);
                        tv_time_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        startTime = v.findViewById(R.id.start_time);
                        startTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pickingTarget decides which of the two fields the wheel writes
                                // to; the colours mark the active field.
                                pickingTarget = 1;
                                startTime.setTextColor(getResources().getColor(R.color.color_k));
                                start_time_line.setBackgroundColor(getResources().getColor(R.color.color_k));
                                endTime.setTextColor(getResources().getColor(R.color.color_c));
                                start_time_line.setBackgroundColor(getResources().getColor(R.color.color_k));
                                end_time_line.setBackgroundColor(getResources().getColor(R.color.color_c));
                            }
                        });
                        endTime = v.findViewById(R.id.end_time);
                        endTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickingTarget = 2;
                                endTime.setTextColor(getResources().getColor(R.color.color_k));
                                end_time_line.setBackgroundColor(getResources().getColor(R.color.color_k));
                                startTime.setTextColor(getResources().getColor(R.color.color_c));
                                start_time_line.setBackgroundColor(getResources().getColor(R.color.color_k));
                                start_time_line.setBackgroundColor(getResources().getColor(R.color.color_c));
                            }
                        });
                        // Both fields start at today. Their Date tags stay null until the wheel
                        // moves, so updateTimeRange skips its checks for untouched fields.
                        startTime.setText("" + today);
                        endTime.setText("" + today);
                    }
                }).setCyclic(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setRangeDate(startDate, calendar)
                .setCyclic(false)
                .setDialogMode(true)
                .setTimeChangeListener(new breathe.TimeChangeListener() {
                    @Override
                    public void onTimeChanged(Date date) {
                        // The Date is kept in the tag for comparisons, and the formatted text is
                        // what refreshList later sends.
                        selectedDate = date;
                        if (pickingTarget == 1) {
                            startTime.setTag(date);
                            startTime.setText(define.DateUtils.format(date));
                        } else {
                            endTime.setTag(date);
                            endTime.setText(define.DateUtils.format(date));
                        }
                    }
                }).build();
    }

    /**
     * 关闭时间选择弹框
     */
    public void dismissPicker() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Only the text views are changed here; the tags keep the Dates the user picked.
     */
    public final void updateTimeRange() {
        // 开始时间早于可查询的最早日期时 重置时间
        if (startTime.getTag() != null
                && define.DateUtils.getEarliestDate().after((Date) startTime.getTag())) {
            // A start earlier than getEarliestDate resets both fields to the earliest date and
            // today.
            fear.ToastUtils.show(context, advantage.ResUtils.getString(R.string.show_90_day_date));
            startTime.setText(define.DateUtils.format(define.DateUtils.getEarliestDate()));
            endTime.setText(define.DateUtils.format(calendar.getTime()));
        }
        // 开始时间不能大于结束时间
        if (startTime.getTag() != null && endTime.getTag() != null
                && ((Date) startTime.getTag()).after((Date) endTime.getTag())) {

            // When the start is after the end, only the end is moved forward to the picker's upper
            // bound.
            endTime.setText(define.DateUtils.format(calendar.getTime()));
        }
    }


    /**
     * Only stores the range and puts the list into its refreshing state; no request is sent here.
     * Later page loads read startDate and endDate from these fields.
     */
    public final void refreshList(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        if (listView != null) {
            listView.scrollToPosition(0);
            listView.setRefreshing(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Each time the fragment becomes visible it refreshes with the default two-day range, even
        // if the user had picked another range.
        if (isVisibleToUser) {
            if (terrorist.NetworkUtils.isConnected()) {
                if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                    onRetry(netErrorLayout);
                }
            }
            if (listView != null){
                refreshList(define.DateUtils.getDateBefore(2),today);
            }
        }
    }

    /**
     * The flags are stored even before the view exists, and initView applies them again. Turning
     * load-more off also resets the list.
     */
    public void setLoadMoreState(boolean loadMoreNo, boolean refreshNo) {
        this.loadMoreEnabled = loadMoreNo;
        this.refreshEnabled = refreshNo;
        if (listView != null) {
            if (!loadMoreNo) {
                listView.setLoadingMoreEnabled(false);
                listView.reset();
            }
        }
    }
}
