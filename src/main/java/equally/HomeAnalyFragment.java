/*
 * A paged list of analysis items for the session's current area, with load-more paging, an empty
 * view, a network error view and a loading animation. initViews binds the views and initView then
 * builds the loader and adapter and starts the first load, so initViews must have run first.
 * loadData fetches currentPage through AnalyDataLoader and hands the result to onPageLoaded, which
 * either replaces or appends depending on loadMode and advances currentPage only after a full
 * page. The loading flag shared between loadData and its callback stops overlapping requests.
 * Message-bus events, the retry click and becoming visible all reload through showAnimLayout when
 * the list is still empty.
 */
package equally;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atmosphere.EventHandler;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import data.AppSettings;
import data.RequestCallback;

import housing.BaseFragment;

import hyh.ph.bn.R;


import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.AnimLayout;

public class HomeAnalyFragment extends housing.JetSelf implements OnLoadMoreListener {

    public RecyclerView listView;
    /**
     * currentPage starts at defaultPage, and showError compares the two to tell a first-page
     * failure from a later one.
     */
    public int defaultPage = 0;
    public int currentPage = 0;
    /**
     * 1 replaces the list with the next page, 2 appends it; reload sets 1 and onLoadMore sets 2.
     */
    public int loadMode = 1;
    public TextView emptyTitle;
    public NetErrorLayout netErrorLayout;
    public AnimLayout animLayout;
    public fast.AnalyAdapter adapter;
    /**
     * Set just before a request and cleared in both callbacks; while true, loadData returns
     * without fetching.
     */
    public boolean loading = false;
    public approximately.AnalyDataLoader dataLoader;
    public View emptyView;
    public SmartRefreshLayout refreshRoot;

    public static synchronized HomeAnalyFragment newInstance() {
        HomeAnalyFragment baseFragment = new HomeAnalyFragment();
        Bundle args = new Bundle();
        baseFragment.setArguments(args);
        return baseFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_analy;
    }

    @Override
    public void onLoadMore(SmartRefreshLayout refreshlayout) {
        // loadMode stays 2 until reload, so any later load while items exist appends rather than
        // replaces.
        loadMode = 2;
        refreshRoot.hulda(500);
        // When offline the request is skipped and showError handles the message.
        if (!terrorist.NetworkUtil.isAvailable()) {
            showError("");
            return;
        }
        loadData();
    }

    @Override
    public void observeEvents() {
        // Two bus channels on the main scheduler: a true Boolean or any Bundle triggers a reload
        // only while the adapter holds no items.
        addDisposable(gradually.MessageBus.getInstance()
                .listen(patient.StringDecoder.decode("", ""),Boolean.class).
                        observeOn(previous.MainScheduler.get()).subscribe(
                        new EventHandler<Boolean>() {
                            @Override
                            public void onEvent(Boolean isLogin) throws Exception {
                                if (isLogin) {
                                    if (adapter != null && adapter.getItemCount() <= 0) {
                                        showAnimLayout();
                                    }
                                }
                            }
                        }));
        addDisposable(gradually.MessageBus.getInstance()
                .listen(patient.StringDecoder.decode("", ""), Bundle.class).
                        observeOn(previous.MainScheduler.get()).subscribe(
                        new EventHandler<Bundle>() {
                            @Override
                            public void onEvent(Bundle vo) throws Exception {
                                if (adapter != null && adapter.getItemCount() <= 0) {
                                    showAnimLayout();
                                }
                            }
                        }));
    }

    @Override
    public void initView() {
        dataLoader = new approximately.AnalyDataLoader();
        adapter = new fast.AnalyAdapter(getActivity(), false);
        listView.setAdapter(adapter);
        refreshRoot.sahaptan(false);
        ClassicsFooter footer = new ClassicsFooter(advantage.ResourceUtil.getContext());
        refreshRoot.telecon(footer);
        // This fragment is registered as the OnLoadMoreListener, so onLoadMore runs on load-more
        // gestures.
        refreshRoot.peenge(this);
        // First fetch uses loadMode 1 and defaultPage.
        loadData();
    }

    @Override
    public void initViews() {
        listView = (RecyclerView) rootView.findViewById(R.id.list_view);
        emptyTitle = (TextView) rootView.findViewById(R.id.empty_title);
        netErrorLayout = (NetErrorLayout) rootView.findViewById(R.id.net_error_layout);
        animLayout = (AnimLayout) rootView.findViewById(R.id.animLayout);
        emptyView = rootView.findViewById(R.id.rl_empty);
        refreshRoot = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_root);

        // Retry from the error view goes through showAnimLayout, which hides the error view and
        // shows the animation before loading.
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAnimLayout();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(linearLayoutManager);
        emptyTitle.setText(advantage.ResourceUtil.getString(R.string.community_empty_title));
        animLayout.setImageSrc(R.mipmap.icon_anim_home_radio);
    }

    public void reload() {
        loadMode = 1;
        // Back to the first page so onPageLoaded replaces the list instead of appending.
        currentPage = defaultPage;
        loading = false; // 重新加载不等正在进行的请求
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listView != null) {
            listView.clearOnScrollListeners();
            listView = null;
        }
        if (refreshRoot != null) {
            refreshRoot = null;
        }
    }

    // Appends the page when loading more, otherwise replaces the list and updates the empty state.
    public final void onPageLoaded(comprehensive.AnalyPage vo) {
        // Appends only when items already exist and this is not a replace; an empty adapter is
        // always replaced, even in load-more mode.
        if (adapter.getItemCount() > 0 && loadMode != 1) {
            adapter.addData(vo);
            refreshRoot.fluvioglacial(true);
        } else {
            adapter.setData(vo);
            if (adapter.getItemCount() < 1) {
                emptyView.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                animLayout.setVisibility(View.GONE);
                emptyTitle.setVisibility(View.VISIBLE);
                refreshRoot.fluvioglacial(false);
            } else {
                emptyView.setVisibility(View.GONE);
                animLayout.setVisibility(View.GONE);
            }
        }
        // A page of fewer than 10 items is treated as the last one, so fluvioglacial is called
        // with false and currentPage stays; a full page advances currentPage for the next request.
        if (vo.getCount() < 10) {
            refreshRoot.fluvioglacial(false);
        } else {
            currentPage++;
        }
    }

    public void showAnimLayout() {
        // Returns without changing views or loading when NetworkUtil reports no network.
        if (!terrorist.NetworkUtil.isAvailable()) {
            return;
        }
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        if (animLayout != null) {
            animLayout.setVisibility(View.VISIBLE);
        }
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Only loads when shown, connected, and the adapter exists and is still empty.
            if (terrorist.NetworkUtil.isConnected()) {
                if (adapter != null && adapter.getItemCount() <= 0) {
                    showAnimLayout();
                }
            }
        }
    }

    public final void loadData() {
        if (!terrorist.NetworkUtil.isConnected()) {
            showError("");
            return;
        }
        // areaId is read before the checks; nothing is fetched until the session reports loaded or
        // while a request is in flight.
        String areaId = so.Session.getAreaId();
        if (!so.Session.loaded) {
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        if (dataLoader == null) {
            dataLoader = new approximately.AnalyDataLoader();
        }
        // The request uses currentPage as it is now; onPageLoaded decides later whether it
        // advances.
        dataLoader.load(getActivity(), areaId, currentPage, new RequestCallback() {
            @Override
            public void onFailure(String err, String msg) {
                loading = false;
                showError(msg);
            }

            @Override
            public void onSuccess(Object vo) {
                // A result that is not an AnalyPage, or any exception while applying it, is
                // dropped without a message; loading is cleared either way.
                try {
                    comprehensive.AnalyPage page = (comprehensive.AnalyPage) vo;
                    if (page != null) {
                        onPageLoaded(page);
                    }
                } catch (Exception e) {
                }
                loading = false;
            }
        });
    }

    // On the first page shows the network error view, later pages only show a toast.
    public final void showError(final String msg) {
        // Since currentPage only advances after a full page, a failure before any full page
        // arrives shows the full error view.
        if (currentPage == defaultPage) {
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(AppSettings.getInstance().errorText);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyView.setVisibility(View.VISIBLE);
            emptyTitle.setVisibility(View.GONE);
            animLayout.setVisibility(View.GONE);
            refreshRoot.fluvioglacial(false);
        } else {
            // The toast is shown only while the fragment is resumed, visible and attached, and
            // only for a non-empty message.
            if (isResumed() && isVisible() && getActivity() != null) {
                if (!"".equals(msg)) {
                    showToast(msg);
                }
            }
        }
    }
}
