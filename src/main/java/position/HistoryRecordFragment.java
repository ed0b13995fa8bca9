/*
 * Shows a paged list of funding records for a filter tag and a start/end date range. onCreateView
 * runs initData, which sets both dates to today, and then initViews, which wires the list, adapter
 * and loading callbacks and builds the filter dialog. onRefresh and onLoadMore set page and
 * refreshMode and then call requestData. On success, showResult either replaces or appends rows
 * and moves page forward only when a full page of 10 arrives. Failures show the retry view or go
 * through handleLoadFailure, depending on whether the first page was being loaded.
 */
package position;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.EventConsumer;

import data.AppSettings;
import data.RequestCallback;
import data.ThemeAssets;

import hyh.ph.bn.R;

import internet.administrator.pale.result.LoadMoreRecyclerView;

import java.util.Calendar;

import management.founder.care.exactly.EmptyLayout;

import pile.ResourceUtils;

import prime.communication.galaxy.attention.BeautifulExpectationActivity;

public class HistoryRecordFragment extends such.BaseFragment implements LoadMoreRecyclerView.LoadingListener{
    public String title = patient.StringCipher.decrypt("","");
    public LoadMoreRecyclerView recyclerView;
    public practice.FundingDetailsAdapter adapter;
    public LinearLayoutManager layoutManager;
    public EmptyLayout emptyView;

    /**
     * page is the next page to request and is reset to firstPage on refresh; refreshMode 1 makes
     * showResult replace rows, and 2 (load more) lets it append them.
     */
    public int firstPage = 1;
    public int page = firstPage;
    public int refreshMode = 1;
    /**
     * The tag last picked in the filter dialog, sent with every request.
     */
    public String filter = "";

    public static HistoryRecordFragment newInstance(){
        Bundle args = new Bundle();
        HistoryRecordFragment fragment = new HistoryRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvents() {
        // Bus events only trigger a refresh while the empty/retry view is visible, so a list
        // already showing rows is not reloaded.
        addSubscription(gradually.EventBus.getInstance().toObservable(patient.StringCipher.decrypt("",""),Bundle.class)
                .compose(previous.ThreadTransformer.ioToMain()).subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        if(emptyView != null && emptyView.getVisibility() == View.VISIBLE){
                            onRefresh();
                        }
                    }
                }));
    }

    @Override
    public void onLoaded() {
        // onLoaded can run when the fragment is not attached; the isAdded check skips the refresh
        // then, since the views and activity may be gone.
        if(isAdded()){
            onRefresh();
        }
    }


    @Override
    public void initViews() {
        recyclerView = rootView.findViewById(R.id.xrHistoryContent);
        emptyView = rootView.findViewById(R.id.noMessageLayout);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        handful.DividerDecoration itemDecoration = new handful.DividerDecoration(context,DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(
                ResourceUtils.getDrawable(context,R.drawable.custom_divider_5));
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new practice.FundingDetailsAdapter(getActivity(),null);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(this);
        // This fragment was registered just above as the listener for the list's refresh and
        // load-more callbacks.
        recyclerView.refresh();

        // Posted to run after the current layout pass; showFilterDialog only builds and wires the
        // dialog, so nothing is shown yet, but showFilter later finds it already built.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                showFilterDialog();
            }
        });
    }

    @Override
    public void initData(){
        // Runs before initViews in onCreateView, so the first request already has today's date for
        // both ends of the range.
        calendar = Calendar.getInstance();
        defaultDate = define.DateUtils.formatDate(calendar.getTime());
        startTime = defaultDate;
        endTime = defaultDate;
    }

    /**
     * Builds the dialog lazily if onDestroyView cleared it, and shows it only when it is not
     * already open.
     */
    public void showFilter(View view){
        if(gearFilterDialog == null){
            showFilterDialog();
        }
        if(!gearFilterDialog.isShowing()){
            gearFilterDialog.show();
        }
    }

    /**
     * Keeps the current filter tag, stores the new range and restarts from the first page at the
     * top of the list.
     */
    public void loadData(String startTime, String endTime){
        this.startTime = startTime;
        this.endTime = endTime;
        recyclerView.scrollToPosition(0);
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused, but initData and initViews run on every call,
        // so each recreation resets the range to today and rebuilds the adapter.
        if(rootView == null){
            rootView = inflater.inflate(getLayoutId(), null);
        }
        initData();
        initViews();
        return rootView;
    }

    @Override
    public int getLayoutId(){
        return R.layout.fragment_history_record;
    }

    @Override
    public void onRefresh() {
        // When offline, the method returns before page is reset, so page stays where it was.
        if(!terrorist.NetworkState.isConnected()){
            showRetryView();
            return;
        }
        page = firstPage;
        refreshMode = 1;
        // page has already been reset here, so handleLoadFailure takes its first-page branch and
        // shows the empty view.
        if(!terrorist.NetworkState.canRequest()){
            handleLoadFailure("");
            return;
        }
        recyclerView.setLoadingMoreState(false);
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Unlike onRefresh, this has no isConnected check, and it reuses the page that showResult
        // last advanced.
        refreshMode = 2;
        if(!terrorist.NetworkState.canRequest()){
            handleLoadFailure("");
            return;
        }
        requestData();
    }

    @Override
    public void onFailed() {
        if(isAdded()){
            showRetryView();
        }
    }

    public final void requestData(){
        api.requestFundingRecords(context,filter,page,startTime,endTime, new RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                // A failed first page replaces the list with the retry view; a failed later page
                // only ends the load-more spinner, so rows already shown stay.
                if(isAdded()){
                    if(page == firstPage){
                        recyclerView.refreshComplete();
                        showRetryView();
                    }else{
                        recyclerView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                // A parse error is handled like a failed load, with an empty message, so no toast
                // appears.
                try {
                    comprehensive.JsonList resultList = new comprehensive.JsonList();
                    result.JsonParser.parse(resultList, response);
                    showResult(resultList);
                }catch (Exception e){
                    handleLoadFailure("");
                }
            }
        });
    }

    public final void showResult(comprehensive.JsonList resultList){
        // Rows are appended only when some are already shown and this is not a refresh; a
        // load-more on an empty adapter still takes the reset branch.
        if(adapter.getItemCount()>0 && refreshMode !=1){
            adapter.appendData(resultList);
            recyclerView.loadMoreComplete();
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            adapter.reset(resultList);
            recyclerView.refreshComplete();
            if(adapter.getItemCount()<1){
                // This branch casts the host to BeautifulExpectationActivity, so this fragment
                // must be hosted by that activity.
                showEmptyView();
                ((BeautifulExpectationActivity) getActivity()).totalLayout.setVisibility(View.GONE);
            }else{
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
        // The page size is taken as 10. Example: a refresh of page 1 returns 10 items, so page
        // becomes 2; the next load-more returns 4 items, which are appended, noMore is set and
        // page stays 2.
        if(resultList.size() <10){
            recyclerView.setNoMore(true);
        }else{
            recyclerView.setNoMore(false);
            page++;
        }
    }

    public final void showEmptyView(){
        if(emptyView != null){
            // The empty state hides the action button, unlike the retry view, which sets one.
            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
            emptyView.setEmptyTitle(advantage.ResUtils.getString(R.string.home_trade_news_no_data));
        }
        if(recyclerView != null){
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void showRetryView(){
        if(emptyView != null && isAdded()){
            emptyView.setVisibility(View.VISIBLE);
            // Skin mode 1 picks the light retry button; any other mode picks the dark one. A tap
            // reruns onRefresh.
            emptyView.setBtn(AppSettings.getInstance().getSkinMode()== 1?
                    ThemeAssets.getInstance().retryButtonLight:ThemeAssets.getInstance().retryButtonDark,new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
        if(recyclerView != null){
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void handleLoadFailure(String msg){
        // On the first page, noMore is cleared and the empty view is shown; on a later page,
        // noMore is set so the list stops asking for more pages.
        if(page == firstPage){
            recyclerView.refreshComplete();
            recyclerView.setNoMore(false);
            showEmptyView();
        }else{
            recyclerView.loadMoreComplete();
            recyclerView.setNoMore(true);
        }
        // The toast needs both a non-empty message and an attached fragment.
        if(isAdded() && !"".equals(msg)){
            showToast(msg);
        }
    }

    public happy.FilterDialog gearFilterDialog;
    public Calendar calendar;
    public String startTime = "";
    public String endTime = "";
    public String defaultDate = "";

    /**
     * Each call replaces any earlier dialog. A selection stores only the tag (filterName is
     * ignored) and reloads from the first page.
     */
    public void showFilterDialog(){
        gearFilterDialog = new happy.FilterDialog(getActivity());
        gearFilterDialog.setOnFilterSelectedListener(new happy.FilterDialog.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(String filterName,String tag) {
                filter = tag;
                onRefresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the dialog reference with the view; showFilter rebuilds it on next use.
        if(gearFilterDialog !=null){
            gearFilterDialog = null;
        }
    }
}
