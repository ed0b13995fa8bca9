/*
 * Fragment that shows a paged community list in a pull-to-refresh list and switches among the
 * list, an empty view, a loading animation and a network-error view. onRefresh restarts at
 * startPage and onLoadMore asks for the current page; both go through loadPage, whose success
 * callback feeds bindData. bindData replaces or appends items, toggles the views and advances page
 * only after a full page arrives. Reconnection messages on the bus and becoming visible call
 * showContent, which hides the error view and restarts refreshing. The argument given to
 * newInstance is read back in onCreate and passed to the adapter.
 */
package sell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.EventConsumer;

import data.AppConfig;

import hyh.ph.bn.R;

import internet.administrator.pale.result.RefreshRecyclerView;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.LoadingAnimView;

public class CommunityFragment extends housing.BaseFragment implements RefreshRecyclerView.LoadingListener {
    /**
     * onLoadFailed treats a failure as an initial-load failure exactly when page still equals this
     * value.
     */
    public int startPage = 1;
    public int page = startPage;
    /**
     * 是否可以加载更多
     */
    public boolean loadingMoreEnabled = true;
    /**
     * 是否可以下拉刷新
     */
    public boolean pullRefreshEnabled = true;
    /**
     * 加载类型 1-刷新 2-加载
     */
    public int loadType = 1;

    public String argument;

    public RefreshRecyclerView listView;
    public LoadingAnimView animView;
    public storm.CommunityAdapter adapter;
    public View emptyTitleLayout;

    /**
     * Set in setUserVisibleHint; initData starts a refresh at once only when this is already true.
     */
    public boolean userVisible = false;
    public NetErrorLayout netErrorLayout;

    /**
     * Lets onRefresh skip a new request while its earlier one is outstanding; both request
     * callbacks clear it, and onLoadMore neither reads nor sets it.
     */
    public boolean loading = false;

    public synchronized static CommunityFragment newInstance(String argument) {
        CommunityFragment fragment = new CommunityFragment();
        Bundle bundle = new Bundle();
        // onCreate reads the argument back with the same decoder call, so the two keys match.
        bundle.putString(patient.StringDecoder.decode("",""), argument);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_item;
    }

    @Override
    public void initView() {
        listView  = rootView.findViewById(R.id.list_view);
        emptyTitleLayout = rootView.findViewById(R.id.empty_title_layout);
        netErrorLayout = rootView.findViewById(R.id.net_error_layout);
        animView = rootView.findViewById(R.id.anim_view);
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showContent(view);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Reapplies the flags now that listView exists; configure called before initView only
        // stores them.
        configure(loadingMoreEnabled, pullRefreshEnabled);
    }

    @Override
    public void initEvents() {
        // A true connectivity message reloads only while the error view is showing.
        addDisposable(gradually.MessageBus.getInstance().toObservable(patient.StringDecoder.decode("",""), Boolean.class)
                .observeOn(previous.UiScheduler.mainThread()).subscribe(new EventConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean connect) throws Exception {
                        if(connect && netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE){
                            showContent(netErrorLayout);
                        }
                    }
                }));
        // Any Bundle on this channel reloads when the error view is showing; the Bundle contents
        // are ignored.
        addDisposable(gradually.MessageBus.getInstance().toObservable(patient.StringDecoder.decode("",""), Bundle.class)
                .observeOn(previous.UiScheduler.mainThread()).subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle connect) throws Exception {
                        if(netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE){
                            showContent(netErrorLayout);
                        }
                    }
                }));
    }

    @Override
    public void initData() {
        adapter = new storm.CommunityAdapter(getActivity(), argument, new car.ItemCallback() {
            @Override
            public void onItem(int adapterType, medical.ItemData data) {

            }
        });
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);
        // If the page is not visible yet, setUserVisibleHint starts the refresh later instead.
        if(userVisible){
            listView.setRefreshing(true);
        }
        listView.reset();
    }

    public void configure(boolean loadingMoreEnabled, boolean pullRefreshEnabled) {
        this.loadingMoreEnabled = loadingMoreEnabled;
        this.pullRefreshEnabled = pullRefreshEnabled;
        // Only disabling reaches the list; passing true for loadingMoreEnabled does not switch
        // load-more back on.
        if(listView != null && !loadingMoreEnabled){
            listView.setLoadingMoreEnabled(false);
            listView.reset();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument = getArguments().getString(patient.StringDecoder.decode("",""));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Base creation runs only while rootView is null; after that the same view is returned
        // each time.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
        }

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if(isVisibleToUser){
            // Uses isAvailable here, but showContent also checks isConnected and returns early if
            // that is false.
            if(terrorist.NetworkUtils.isAvailable() && netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE){
                showContent(netErrorLayout);
            }
            if(listView != null){
                listView.setRefreshing(true);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            listView.resume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
        listView.resume();
    }

    public final void onLoadFailed(String message) {
        // Example: a failure on page 1 hides the list and shows the error view with the configured
        // text; on page 3 it only ends load-more and marks no more data.
        if (page == startPage) {
            listView.refreshComplete();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            // 网络错误
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(AppConfig.getInstance().errorText);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyTitleLayout.setVisibility(View.GONE);
            animView.setVisibility(View.GONE);
        } else {
            listView.loadMoreComplete();
            listView.setNoMore(true);
        }
        // onRefresh and onLoadMore pass an empty message, so an offline failure shows no toast.
        if (isResumed() && isVisible() && getActivity() != null && !"".equals(message)) {
            showToast(message);
        }
    }

    public void showContent(View view) {
        // When not connected nothing changes, so the error view stays visible.
        if (!terrorist.NetworkUtils.isConnected()) {
            return;
        }
        if (null != netErrorLayout) {
            netErrorLayout.setVisibility(View.GONE);
        }
        if(animView != null){
            animView.setVisibility(View.VISIBLE);
        }
        if (null != listView) {
            listView.setVisibility(View.VISIBLE);
            // Reset before setRefreshing so the reload starts from a fresh list state.
            listView.reset();
            listView.setRefreshing(true);
        }
    }

    @Override
    public void onRefresh() {
        // page is reset before the network check, so an offline refresh reaches the first-page
        // branch of onLoadFailed.
        page = startPage;
        loadType = 1;
        if(!terrorist.NetworkUtils.isAvailable()){
            onLoadFailed("");
            return;
        }
        listView.setVisibility(View.VISIBLE);
        listView.setLoadingMore(false);
        if(!loading){
            loadPage(page);
            loading = true;
        }

        // With pull refresh disabled, the gesture is turned off only after this first programmatic
        // refresh.
        if (!this.pullRefreshEnabled) {
            listView.setPullRefreshEnabled(false);
        }
    }


    public final void bindData(final comprehensive.PageData data) {
        // Example: loadType 2 with 20 items shown appends the new page; loadType 1, or an empty
        // adapter, replaces the data and picks the empty or list view.
        if (adapter.getItemCount() > 0 && loadType != 1) {
            adapter.addData(data);
            listView.loadMoreComplete();
        } else {
            adapter.setData(data);
            listView.refreshComplete();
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
        // Fewer than 10 items ends paging with page unchanged; e.g. page 1 returning 10 items
        // moves page to 2 and keeps load-more open.
        if (data.getCount() < 10) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            page++;
        }
    }


    @Override
    public void onLoadMore() {
        //加载更多
        loadType = 2;
        if (!terrorist.NetworkUtils.isConnected()) {
            onLoadFailed("");
            return;
        }
        loadPage(page);
    }

    public final void loadPage(int p) {
        new basic.CommunityRequest().request(getActivity(), p, new data.RequestCallback() {
            @Override
            public void onSuccess(Object t) {
                loading = false;
                try {
                    // A null result or one that is not PageData leaves the list unchanged, since
                    // the cast exception is caught and ignored.
                    final comprehensive.PageData data = (comprehensive.PageData) t;
                    if (data != null) {
                        bindData(data);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String errorCode, final String errorMsg) {
                // A failure only clears the flag and may show a toast; it does not call
                // onLoadFailed, so the visible views stay as they were.
                loading = false;
                if (isResumed() && isVisible() && getActivity() != null && !"".equals(errorMsg)) {
                    showToast(errorMsg);
                }
            }
        });
    }

}
