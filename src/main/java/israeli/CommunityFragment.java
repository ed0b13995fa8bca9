/*
 * Fragment that shows a paged community list for one item looked up in ProductStore. newInstance
 * and onCreate carry the page index, page size and first-load flag; initViews binds views, and
 * initData builds the adapter and starts the first refresh if the fragment is visible.
 * RefreshRecyclerView calls onRefresh or onLoadMore, which go through loadPage and requestData to
 * CommunityRequest. Its callback calls handleResult or handleError, which switch visibility among
 * the list, the loading animation, the empty layout and the network error layout. The fields
 * currentPage, loadState and loading are shared by these paths, and MessageBus events retry the
 * load while the error layout is showing.
 */
package israeli;

import administrator.decision.efficient.MainActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import jalvefen.steal.oiliness.lurch.AppState;

import atmosphere.ThrowingConsumer;

import data.TextConfig;

import housing.BaseFragment;

import hyh.ph.bn.R;

import internet.administrator.pale.result.RefreshRecyclerView;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.LoadingAnimView;

import patient.StringDecoder;

import struggle.OnButtonClickListener;

public class CommunityFragment extends BaseFragment implements RefreshRecyclerView.RefreshListener{
    /**
     * Index used as the ProductStore lookup key for chartId, not the requested page; requests use
     * currentPage.
     */
    public int page;
    public int pageSize;
    public View contentLayout;
    public View emptyTitleLayout;
    public String url = StringDecoder.decode("", "");
    public int firstPage = 1;
    /**
     * Next page to request. It is reset to firstPage on refresh and advanced only when a full page
     * of 10 arrives, so a short page leaves it unchanged.
     */
    public int currentPage = firstPage;
    public boolean pullRefreshEnabled = true;
    public boolean loadMoreEnabled = true;
    public RefreshRecyclerView listView;
    public NetErrorLayout netErrorLayout;
    public TextView emptyTitle;
    public TextView emptySubtitle;
    public LoadingAnimView animView;
    public ImageView communityQuestionView;
    public south.CommunityAdapter adapter;
    public boolean isNight;
    // 1 while refreshing, 2 while loading more
    public int loadState = 1;
    public boolean userVisible = false;
    /**
     * True from loadPage until either request callback runs; onRefresh sends no new request while
     * it is set.
     */
    public boolean loading = false;
    /**
     * Value read from the ProductStore item for page. It is sent with every request and used by
     * the question button, and stays empty until an item is found.
     */
    public String chartId = "";
    /**
     * Initial refresh still pending. It is cleared when initData or setUserVisibleHint calls
     * setRefreshing(true), so only the first visible occasion triggers it.
     */
    public boolean firstLoad = true;

    /**
     * Packs the three values into arguments under the keys onCreate reads back; unlike constructor
     * parameters, arguments survive fragment recreation.
     */
    public static synchronized CommunityFragment newInstance(int page, int pageSize, boolean isFirst) {
        CommunityFragment fragment = new CommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode("", ""), page);
        bundle.putInt(StringDecoder.decode("", ""), pageSize);
        bundle.putBoolean(StringDecoder.decode("", ""), isFirst);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both subscriptions are registered through addDisposable and delivered on the main thread,
     * because retry changes views. The first retries only on a true Boolean, the second on any
     * Bundle, and both only while the error layout is visible.
     */
    @Override // housing.BaseFragment
    public void observeEvents() {
        addDisposable(gradually.MessageBus.getInstance()
                .toObservable(StringDecoder.decode("", ""), Boolean.class)
                .deliverOn(previous.UiSchedulers.main())
                .listen(new ThrowingConsumer<Boolean>() {
                    @Override // atmosphere.ThrowingConsumer
                    public void accept(Boolean isLogin) throws Exception {
                        if (isLogin && netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            retry(netErrorLayout);
                        }
                    }
                }));
        addDisposable(gradually.MessageBus.getInstance()
                .toObservable(StringDecoder.decode("", ""), Bundle.class)
                .deliverOn(previous.UiSchedulers.main())
                .listen(new ThrowingConsumer<Bundle>() {
                    @Override // atmosphere.ThrowingConsumer
                    public void accept(Bundle bundle) throws Exception {
                        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            retry(netErrorLayout);
                        }
                    }
                }));
    }

    /**
     * Retargets the fragment to another item by changing page and chartId. Unless firstLoad is
     * still true, it switches to the loading animation and calls setRefreshing(true). Those view
     * fields are bound in initViews, so calling this with firstLoad false before initViews fails.
     */
    public void setArgsPageInfo(int position, int pageSize) {
        this.page = position;
        this.pageSize = pageSize;

        final medical.DataItem data = spread.ProductStore.getInstance().findById(position);
        if (data != null) {
                // If no item matches, chartId keeps its previous value.
                chartId = data.getValue(StringDecoder.decode("", ""));
        }
        if (!firstLoad) {
            netErrorLayout.setVisibility(View.GONE);
            animView.setVisibility(View.VISIBLE);
            emptyTitleLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            listView.setRefreshing(true);
        }
    }

    @Override // housing.BaseFragment
    public void initData() {
        // Night mode is read at each initData. applyTheme dereferences views bound in initViews,
        // so this must run after it.
        this.isNight = quietly.JetSelf.shammy;
        applyTheme(isNight);

        final medical.DataItem data = spread.ProductStore.getInstance().findById(page);
        if (data != null) {
            chartId = data.getValue(StringDecoder.decode("", ""));
        }
        adapter = new south.CommunityAdapter(getActivity(), url, isNight);
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);
        listView.reset();

        // A refresh starts here only if the fragment is already visible; otherwise
        // setUserVisibleHint starts it later, guarded by firstLoad.
        if (userVisible) {
            listView.setRefreshing(true);
            firstLoad = false;
        }
    }

    @Override // housing.BaseFragment
    public void initViews() {
        contentLayout = rootView.findViewById(R.id.content_layout);
        listView = rootView.findViewById(R.id.list_view);
        emptyTitleLayout = rootView.findViewById(R.id.empty_title_layout);
        netErrorLayout = rootView.findViewById(R.id.net_error_layout);
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retry(view);
            }
        });
        emptyTitle = rootView.findViewById(R.id.empty_title);
        emptySubtitle = rootView.findViewById(R.id.empty_subtitle);
        animView = rootView.findViewById(R.id.anim_view);

        communityQuestionView = rootView.findViewById(R.id.community_question_view);
        communityQuestionView.setVisibility(View.VISIBLE);
        communityQuestionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account type 1 opens the page for chartId, and type 2 asks for confirmation
                // first. Any other type routes with the values 203 and 3.
                if (data.AccountState.getInstance().getAccountType() == 1) {
                    data.PageRouter.startWithId(getActivity(), 0, chartId);
                } else if (data.AccountState.getInstance().getAccountType() == 2) {
                    district.DialogHelper.showConfirm(getActivity(), advantage.ResUtil.getString(R.string.change_real_account_title), advantage.ResUtil.getString(R.string.btn_change_trade_real), new OnButtonClickListener() {
                        @Override
                        public void onClick(int which) {
                            // MainActivity instances are registered under the class simple name
                            // plus AppState.mainNum. If none is found, only the pending action is
                            // skipped, and the host activity is still finished.
                            MainActivity activity = (MainActivity) stroke.ActivityRegistry.find(MainActivity.class.getSimpleName() + AppState.mainNum);
                            if (activity != null) {
                                activity.setPending(StringDecoder.decode("", ""), "");
                                activity.handlePending();
                            }
                            getActivity().finish();
                        }
                    });
                } else {
                    data.PageRouter.startWithCode(getActivity(), 203, 3);
                }
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Applies the field defaults now that listView exists; an earlier setLoadMore call only
        // stored the flags.
        setLoadMore(loadMoreEnabled, pullRefreshEnabled);
    }

    /**
     * Only disabling affects the list here: passing true stores the flag but does not turn loading
     * more back on. pullRefreshEnabled is applied later, in onRefresh.
     */
    public void setLoadMore(boolean loadMoreEnabled, boolean pullRefreshEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        this.pullRefreshEnabled = pullRefreshEnabled;
        if (listView != null && !loadMoreEnabled) {
            listView.setLoadingMoreEnabled(false);
            listView.reset();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the field defaults stay. With arguments, page defaults to 0, pageSize
        // to 14, and firstLoad to false when its key is absent.
        if (getArguments() != null) {
            page = getArguments().getInt(StringDecoder.decode("", ""), 0);
            pageSize = getArguments().getInt(StringDecoder.decode("", ""), 14);
            firstLoad = getArguments().getBoolean(StringDecoder.decode("", ""));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the base class only while rootView is null, so later calls return the
        // existing hierarchy.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            listView.onShown();
        }
    }

    @Override // internet.administrator.pale.result.RefreshRecyclerView.RefreshListener
    public void onRefresh() {
        // Paging and loadState are reset before the network check, so handleError sees currentPage
        // equal to firstPage and shows the full error layout. If a request is already running,
        // none is sent, and its response is handled as a refresh because loadState is now 1.
        currentPage = firstPage;
        loadState = 1;
        if (!terrorist.NetworkUtil.isConnected()) {
            handleError("");
            return;
        }
        listView.setLoadingMore(false);
        if (!loading) {
            loadPage(currentPage);
        }
        // When pull-to-refresh is disabled, the list still gets this one refresh, and the gesture
        // is then switched off.
        if (!pullRefreshEnabled) {
            listView.setPullRefreshEnabled(false);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        listView.onShown();
    }

    @Override // housing.BaseFragment
    public int getLayoutId() {
        return R.layout.fragment_chart4_community_item;
    }

    /**
     * Both branches set the same six views, each with its own colors and images. The adapter is
     * updated only after initData has created it.
     */
    public void applyTheme(boolean isNight) {
        this.isNight = isNight;
        if (adapter != null) {
            adapter.setNight(isNight);
        }
        if (isNight) {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
            emptyTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_chart_empty2_night, 0, 0);
            emptyTitle.setTextColor(getResources().getColor(R.color.color_e));
            emptySubtitle.setTextColor(getResources().getColor(R.color.color_657081));
            animView.setImageSrc(R.mipmap.icon_anim_community_chart_night);
            netErrorLayout.tipView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ef_default_wifiweek2_drak, 0, 0);
        } else {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
            emptyTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_chart_empty2, 0, 0);
            emptyTitle.setTextColor(getResources().getColor(R.color.color_b));
            emptySubtitle.setTextColor(getResources().getColor(R.color.color_c));
            animView.setImageSrc(R.mipmap.icon_anim_community_chart);
            netErrorLayout.tipView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ef_default_wifiweek2, 0, 0);
        }
    }

    public final void loadPage(int page) {
        // Set before the request is sent, so onRefresh does not start an overlapping one.
        loading = true;
        requestData(page);
    }

    /**
     * Does nothing when checkConnected reports no connection. Otherwise it resets the list to the
     * loading state and asks it to refresh.
     */
    public void retry(View v) {
        if (!terrorist.NetworkUtil.checkConnected()) {
            return;
        }
        if (listView != null) {
            netErrorLayout.setVisibility(View.GONE);
            animView.setVisibility(View.VISIBLE);
            emptyTitleLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            listView.reset();
            listView.setRefreshing(true);
        }
    }

    /**
     * May be called before the views exist, hence the null checks. In that case firstLoad stays
     * true, and initData starts the refresh from userVisible instead.
     */
    @Override // androidx.fragment.app.Fragment
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (terrorist.NetworkUtil.isConnected()) {
                if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                    retry(netErrorLayout);
                }
            }
            if (listView != null && firstLoad) {
                listView.setRefreshing(true);
                firstLoad = false;
            }
        }
    }

    @Override // internet.administrator.pale.result.RefreshRecyclerView.RefreshListener
    public void onLoadMore() {
        loadState = 2;
        if (!terrorist.NetworkUtil.checkConnected()) {
            handleError("");
            return;
        }
        try {
            // A null last item skips the request; any exception from this read is swallowed, so no
            // request is sent and the load-more indicator is left as it is.
            if (adapter.getItem(adapter.getItemCount() - 1) != null) {
                loadPage(currentPage);
            }
        } catch (Exception e) {
        }
    }

    public final void requestData(final int currentPage) {
        basic.CommunityRequest aligner = new basic.CommunityRequest();
        // Always asks for 10 items, whatever pageSize holds; the checks for fewer than 10 in
        // handleResult rely on this count.
        aligner.load(getActivity(), chartId, currentPage, 10, new data.RequestCallback() {
            @Override // data.RequestCallback
            public void onSuccess(Object obj) {
                // loading is cleared before the cast, so a null page or a failed cast still allows
                // new requests; those cases change no views.
                loading = false;
                try {
                    comprehensive.CommunityPage enumeration = (comprehensive.CommunityPage) obj;
                    if (enumeration != null) {
                        handleResult(enumeration);
                    }
                } catch (Exception e) {
                }
            }

            @Override // data.RequestCallback
            public void onFailure(String code, String msg) {
                loading = false;
                handleError(msg);
                // The message is shown only when it is non-empty and the fragment is resumed,
                // visible and attached.
                if (isResumed() && isVisible() && getActivity() != null && !"".equals(msg)) {
                    showMessage(msg);
                }
            }
        });
    }

    /**
     * Appends when the adapter already has items and this is not a refresh; otherwise it replaces
     * the data, which also covers a load-more on an empty list. Example: a refresh returning 0
     * items shows the empty layout, and a load-more returning 7 items appends them and sets
     * no-more. A page of exactly 10 moves currentPage from 1 to 2, so the next onLoadMore asks for
     * page 2.
     */
    public final void handleResult(comprehensive.CommunityPage response) {
        if (adapter.getItemCount() > 0 && loadState != 1) {
            listView.setVisibility(View.VISIBLE);
            adapter.addData(response);
            listView.loadMoreComplete();
            if (response.getCount() < 10) {
                listView.setNoMore(true);
            }
        } else {
            adapter.setData(response);
            listView.refreshComplete();
            if (adapter.getItemCount() < 1) {
                netErrorLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                emptyTitleLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                netErrorLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                emptyTitleLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }
        if (response.getCount() < 10) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            currentPage++;
        }
    }

    public final void handleError(String msg) {
        // The branch depends on currentPage, not loadState. While still on the first page, whether
        // refreshing or loading more before any full page arrived, the error layout replaces the
        // list. After at least one full page, the list stays and loading more ends with no-more
        // set.
        if (currentPage == firstPage) {
            listView.refreshComplete();
            listView.setNoMore(false);
            netErrorLayout.setTextValue2(TextConfig.getInstance().netErrorText);
            netErrorLayout.setVisibility(View.VISIBLE);
            animView.setVisibility(View.GONE);
            emptyTitleLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        } else {
            listView.loadMoreComplete();
            listView.setNoMore(true);
        }
    }

}
