/*
 * A fragment that shows records for a date range in a paged list. Its type argument picks one of
 * two repository requests. The fragment registers itself as the list's loading listener, so
 * onRefresh and onLoadMore call loadData. Each response goes to showItems, or to showError on
 * failure. The shared fields currentPage and loadType decide whether a result replaces the list or
 * is appended, and whether an error replaces the list or only ends loading. initView must run
 * before initData, because initData uses listView.
 */
package captain;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.EventConsumer;

import data.GlobalState;
import data.RequestCallback;

import hyh.ph.bn.R;

import internet.administrator.pale.result.LoadMoreRecyclerView;

import java.util.Calendar;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.AnimImageView;

import org.json.JSONException;
import org.json.JSONObject;

import patient.StringCodec;

public class DepositRecordFragment extends housing.BaseFragment implements LoadMoreRecyclerView.LoadingListener {

    public sophisticated.RecordAdapter adapter;
    public true_.RecordRepository repository;
    public Calendar calendar;
    public String endDate = "";
    public LoadMoreRecyclerView listView;
    public NetErrorLayout netErrorView;
    public String startDate = "";
    public AnimImageView animView;
    public View emptyTitleLayout;
    public TextView emptyTitle;
    public String today = "";
    /**
     * Value 1 selects requestPrimaryRecords and 2 selects requestSecondaryRecords; any other value
     * makes loadData send nothing.
     */
    public int type;
    public int firstPage = 1;
    /**
     * This is initialised from firstPage, so firstPage must stay declared above it.
     */
    public int currentPage = this.firstPage;
    public boolean pullRefreshEnabled = true;
    public boolean loadMoreEnabled = true;
    // 1 = refresh, 2 = load more
    public int loadType = 1;
    /**
     * While true, onRefresh still resets the page and loadType but sends no request.
     */
    public boolean requestBlocked = false;

    /**
     * The type is put in the arguments under a decoded key, and the setArguments override reads it
     * back into the type field.
     */
    public static synchronized DepositRecordFragment newInstance(int type) {
        DepositRecordFragment fragment = new DepositRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(StringCodec.decode("", ""), type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_depo_ut_record_item;
    }

    @Override
    public void initView() {
        this.listView = (LoadMoreRecyclerView) rootView.findViewById(R.id.list_view);
        this.emptyTitleLayout = rootView.findViewById(R.id.empty_title_layout);
        this.netErrorView = (NetErrorLayout) rootView.findViewById(R.id.net_error_layout);
        this.animView = (AnimImageView) rootView.findViewById(R.id.anim_view);
        this.animView.setImageSrc(R.mipmap.icon_anim_depo_pay);
        this.netErrorView.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DepositRecordFragment.this.retry(view);
            }
        });
        this.emptyTitle = (TextView) rootView.findViewById(R.id.empty_title);
        this.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Re-applies the stored flags now that listView exists; if configure runs before initView,
        // it can only record them.
        configure(this.loadMoreEnabled, this.pullRefreshEnabled);
    }

    /**
     * With no network, the method returns and the error layout stays up. Otherwise it hides the
     * error layout, shows the animation and the list, and sets the list refreshing again.
     */
    public void retry(View view) {
        if (!terrorist.NetworkUtil.isAvailable()) {
            return;
        }
        LinearLayout linearLayout = this.netErrorView;
        if (linearLayout != null) {
            linearLayout.setVisibility(8);
        }
        AnimImageView imageView = this.animView;
        if (imageView != null) {
            imageView.setVisibility(0);
        }
        LoadMoreRecyclerView recyclerView = this.listView;
        if (recyclerView != null) {
            recyclerView.setVisibility(0);
            this.listView.resetState();
            this.listView.setRefreshing(true);
        }
    }

    @Override
    public void initData() {
        this.calendar = Calendar.getInstance();
        this.today = define.DateUtils.format(this.calendar.getTime());
        // The adapter is built with the current type, so setArguments must have run first, which
        // newInstance ensures.
        this.repository = new true_.RecordRepository(getActivity());
        this.adapter = new sophisticated.RecordAdapter(getActivity(), this.listView, this.type);
        this.listView.setAdapter(this.adapter);
        this.listView.setLoadingListener(this);
        this.listView.resetState();
        // Sets the range from DateUtils.getDateBefore(2) to today, and setDates then puts the list
        // into the refreshing state.
        setDates(define.DateUtils.getDateBefore(2), this.today);
    }

    @Override
    public void initEvents() {
        // Retry when an event arrives while the error layout is shown
        addSubscription(gradually.EventChannel.getDefault().observe(StringCodec.decode("", ""), Boolean.class).deliverOn(previous.UiScheduler.get()).listen(new EventConsumer<Boolean>() {
            @Override
            public void onEvent(Boolean aBoolean) throws Exception {
                if (aBoolean.booleanValue() && DepositRecordFragment.this.netErrorView != null && DepositRecordFragment.this.netErrorView.getVisibility() == 0) {
                    DepositRecordFragment depositUTRecordFragment = DepositRecordFragment.this;
                    depositUTRecordFragment.retry(depositUTRecordFragment.netErrorView);
                }
            }
        }));
        // Unlike the Boolean event, any Bundle payload triggers the retry, but only while the
        // error layout is visible.
        addSubscription(gradually.EventChannel.getDefault().observe(StringCodec.decode("", ""), Bundle.class).deliverOn(previous.UiScheduler.get()).listen(new EventConsumer<Bundle>() {
            @Override
            public void onEvent(Bundle bundle) throws Exception {
                if (DepositRecordFragment.this.netErrorView != null && DepositRecordFragment.this.netErrorView.getVisibility() == 0) {
                    DepositRecordFragment depositUTRecordFragment = DepositRecordFragment.this;
                    depositUTRecordFragment.retry(depositUTRecordFragment.netErrorView);
                }
            }
        }));
    }

    @Override
    public void onRefresh() {
        // The page and loadType are reset before the network check, so a failure here reaches
        // showError on the first page and shows the full error layout.
        this.currentPage = this.firstPage;
        this.loadType = 1;
        if (!terrorist.NetworkUtil.isConnected()) {
            showError("");
            return;
        }
        this.listView.setFooterVisible(false);
        if (!this.requestBlocked) {
            loadData(this.currentPage);
        }
        // When pull refresh is turned off, the first refresh still runs, and only after it is the
        // gesture disabled.
        if (!this.pullRefreshEnabled) {
            this.listView.setPullRefreshEnabled(false);
        }
    }

    @Override
    public void onLoadMore() {
        // The network check here is isAvailable, whereas onRefresh uses isConnected.
        this.loadType = 2;
        if (!terrorist.NetworkUtil.isAvailable()) {
            showError("");
            return;
        }
        try {
            sophisticated.RecordAdapter recordAdapter = this.adapter;
            // A load only happens when the adapter's last item is non-null. If this lookup throws,
            // for example on an empty adapter, the exception is printed and no request is made.
            if (recordAdapter.getRecord(recordAdapter.getItemCount() - 1) != null) {
                loadData(this.currentPage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadData(int page) {
        if (this.type == 1) {
            // Only the primary request takes the extra empty-string argument. Both requests pass
            // startDate, endDate and the page the caller chose.
            this.repository.requestPrimaryRecords(requestOwner, page, "", this.startDate, this.endDate, new RequestCallback() {
                @Override
                public void onSuccess(Object o) {
                    // The list starts empty. A response that fails isSuccess, or a JSON parse
                    // error, therefore still reaches showItems as an empty page, and on a refresh
                    // that shows the empty title.
                    comprehensive.RecordList list = new comprehensive.RecordList();
                    if (result.ResponseParser.isSuccess(o.toString())) {
                        try {
                            result.ResponseParser.fillList(list, new JSONObject(o.toString()).optJSONArray(StringCodec.decode("", "")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    DepositRecordFragment.this.showItems(list);
                }

                @Override
                public void onFailure(String msg, String desc) {
                    DepositRecordFragment.this.showError(desc);
                }
            });
        } else if (this.type == 2) {
            this.repository.requestSecondaryRecords(requestOwner, page, this.startDate, this.endDate, new RequestCallback() {
                @Override
                public void onSuccess(Object o) {
                    comprehensive.RecordList list = new comprehensive.RecordList();
                    if (result.ResponseParser.isSuccess(o.toString())) {
                        try {
                            result.ResponseParser.fillList(list, new JSONObject(o.toString()).optJSONArray(StringCodec.decode("", "")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    DepositRecordFragment.this.showItems(list);
                }

                @Override
                public void onFailure(String msg, String desc) {
                    DepositRecordFragment.this.showError(desc);
                }
            });
        }
    }

    // On the first page the error layout replaces the list; later pages only end loading
    public final void showError(String desc) {
        // setNoMore(false) here means that after the error, a later successful refresh can load
        // more pages again.
        if (this.currentPage == this.firstPage) {
            this.listView.refreshComplete();
            this.listView.setNoMore(false);
            this.listView.setVisibility(8);
            NetErrorLayout errorLayout = this.netErrorView;
            if (errorLayout != null) {
                // The error layout shows the global netErrorText, not the desc passed in.
                errorLayout.setTextValue2(GlobalState.getInstance().netErrorText);
                this.netErrorView.setVisibility(0);
            }
            this.emptyTitleLayout.setVisibility(8);
            this.animView.setVisibility(8);
            return;
        }
        // After a failed later page, setNoMore(true) stops further load-more until a refresh
        // resets it.
        this.listView.loadMoreComplete();
        this.listView.setNoMore(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.listView.onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.listView.onVisible();
    }

    /**
     * Only disabling load-more affects the list. Passing true just stores the flag and does not
     * turn loading back on in the list.
     */
    public void configure(boolean loadMoreEnabled, boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
        this.loadMoreEnabled = loadMoreEnabled;
        LoadMoreRecyclerView recyclerView = this.listView;
        if (recyclerView != null && !loadMoreEnabled) {
            recyclerView.setLoadingMoreEnabled(false);
            this.listView.resetState();
        }
    }

    /**
     * The range is stored first so the request started by the refresh uses it. If listView does
     * not exist yet, only the dates are kept.
     */
    public void setDates(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        LoadMoreRecyclerView recyclerView = this.listView;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            this.listView.setRefreshing(true);
        }
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        this.type = bundle.getInt(StringCodec.decode("", ""));
    }

    // A page with fewer than 10 items is the last one
    public final void showItems(comprehensive.RecordList list) {
        // The list is replaced on a refresh or when the adapter is empty. Otherwise the result is
        // appended. Example: a refresh returns 10 items, so the list is reset, noMore is false and
        // currentPage goes from 1 to 2. A load-more then returns 4 items, so they are appended,
        // noMore becomes true and currentPage stays 2.
        if (this.adapter.getItemCount() <= 0 || this.loadType == 1) {
            this.adapter.reset(list);
            this.listView.refreshComplete();
            if (this.adapter.getItemCount() < 1) {
                this.emptyTitleLayout.setVisibility(0);
                this.netErrorView.setVisibility(8);
                this.animView.setVisibility(8);
                this.listView.setVisibility(8);
            } else {
                this.emptyTitleLayout.setVisibility(8);
                this.animView.setVisibility(8);
                this.netErrorView.setVisibility(8);
                this.listView.setVisibility(0);
            }
        } else {
            this.adapter.append(list);
            this.listView.loadMoreComplete();
        }
        if (list.size() < 10) {
            this.listView.setNoMore(true);
        } else {
            this.listView.setNoMore(false);
            // The page advances only after a full page, so the next load-more asks for the
            // following page.
            this.currentPage++;
        }
    }
}
