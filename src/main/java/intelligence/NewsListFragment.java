/*
 * Shows a paged news list for one column and switches between list, loading animation, empty and
 * network-error layouts. onCreate copies the arguments written by newInstance into fields,
 * initView binds the views, and initData attaches the adapter and this fragment as loading
 * listener. Refresh and load-more both call loadPage, which reports back through showResult or
 * finishLoad. The shared fields currentPage and loadType decide whether a result replaces or
 * extends the list, and whether a failure shows the error layout or only ends paging. Bus events,
 * visibility changes and error-layout clicks all go through retry.
 */
package intelligence;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.SpinWell;

import data.AppConfig;

import hyh.ph.bn.R;

import internet.administrator.pale.result.ClusterKick;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.AnimLayout;

public class NewsListFragment extends housing.BaseFragment implements ClusterKick.PrimaryPan {

    public ClusterKick listView;
    public AnimLayout animLayout;
    public NetErrorLayout netErrorLayout;
    public TextView emptyTitle;
    public View emptyLayout;
    public look.NewsAdapter adapter;
    public String columnId;
    public String columnName = "";
    /**
     * currentPage equals startPage until the first successful result. finishLoad uses this to tell
     * a first-page failure from a later one.
     */
    public int startPage = 0;
    public int currentPage = 0;
    public boolean pullRefreshEnabled = true;
    public boolean loadMoreEnabled = true;
    /**
     * A value of 1 means refresh, so showResult replaces the list. Load-more sets 2, so results
     * are appended when the list is non-empty.
     */
    public int loadType = 1;
    public String channel;
    public String extra;

    /**
     * Each value is stored under a key from a cipher call. onCreate reads the values back with the
     * same calls in the same order.
     */
    synchronized public static NewsListFragment newInstance(String columnId, String columnName, String channel, String extra) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString(patient.StringCipher.decrypt("", ""), columnId);
        args.putString(patient.StringCipher.decrypt("", ""), columnName);
        args.putString(patient.StringCipher.decrypt("", ""), channel);
        args.putString(patient.StringCipher.decrypt("", ""), extra);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void registerEvents() {
        // A true Boolean event triggers a retry only while the error layout is showing. A false
        // event is ignored.
        addSubscription(gradually.RxBus.getDefault()
                .toObservable(patient.StringCipher.decrypt("", ""), Boolean.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                                retry(netErrorLayout);
                            }
                        }
                    }
                }));

        // A Bundle event triggers the retry whatever its contents, again only while the error
        // layout is visible.
        addSubscription(gradually.RxBus.getDefault()
                .toObservable(patient.StringCipher.decrypt("", ""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            retry(netErrorLayout);
                        }
                    }
                }));
    }

    /**
     * Without network it returns early and leaves the error layout visible, so a tap on it does
     * nothing until connectivity returns.
     */
    public void retry(View view) {
        // 没网不能刷新
        if (!terrorist.NetworkUtils.isNetworkAvailable()) {
            return;
        }
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        if (animLayout != null) {
            animLayout.setVisibility(View.VISIBLE);
        }
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            listView.helix();
            listView.setRefreshing(true);
        }
    }

    @Override
    public void initData() {
        adapter = new look.NewsAdapter(getActivity(), columnId, columnName,
                new car.NewsClickListener() {
                    @Override
                    public void onItemClick(int position, medical.NewsItem carsBean) {
                        // The item is read back from the adapter by position rather than from the
                        // passed bean. It is recorded as read both in ReadRecord and in the
                        // adapter before the detail screen opens.
                        medical.NewsItem bean = adapter.getItem(position);
                        recover.ReadRecord.getInstance().save(1, columnId,
                                bean.getString(patient.StringCipher.decrypt("", "")));
                        adapter.addReadId(bean.getInt(patient.StringCipher.decrypt("", "")));
                        data.NewsRouter.openDetail(getActivity(), channel, bean, columnId);
                    }
                });
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);
        listView.setRefreshing(true);
        listView.helix();
    }

    @Override
    public void initView() {
        listView = (ClusterKick) rootView.findViewById(R.id.list_view);
        netErrorLayout = (NetErrorLayout) rootView.findViewById(R.id.net_error_layout);
        emptyLayout = rootView.findViewById(R.id.rl_empty);
        animLayout = (AnimLayout) rootView.findViewById(R.id.animLayout);
        emptyTitle = (TextView) rootView.findViewById(R.id.emptyTitle);
        // netErrorLayout is dereferenced here with no null check, so the layout must contain this
        // view.
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(v);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setLoadingFlags may have been called before the views existed. Passing the stored fields
        // re-applies those flags now that listView is bound.
        setLoadingFlags(loadMoreEnabled, pullRefreshEnabled);
        emptyTitle.setText(advantage.ResourceUtils.getString(R.string.system_news_no_date));
    }

    /**
     * 页面加载数据失败,对页面进行错误显示等操作
     */
    public final void finishLoad(String error) {
        // Example with startPage 0: if the first request fails, currentPage is still 0, so the
        // error layout replaces the list. After one success currentPage is 1, so a later failure
        // only marks the list as having no more items.
        if (currentPage == startPage) {
            listView.shamoy();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(AppConfig.getInstance().netErrorText);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTitle.setVisibility(View.GONE);
            animLayout.setVisibility(View.GONE);
        } else {
            listView.interrogator();
            listView.setNoMore(true);
        }
        // Callers that pass an empty string get no toast. loadPage's onError does this and shows
        // its own toast instead.
        if (isResumed() && isVisible() && getActivity() != null && !"".equals(error)) {
            showToast(error);
        }
    }

    /**
     * Only disabling load-more reaches listView; passing true does not re-enable it.
     * pullRefreshEnabled is applied later, in onRefresh.
     */
    public void setLoadingFlags(boolean loadMoreEnabled, boolean pullRefreshEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        this.pullRefreshEnabled = pullRefreshEnabled;
        if (listView != null) {
            if (!loadMoreEnabled) {
                listView.setLoadingMoreEnabled(false);
                listView.helix();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnId = getArguments().getString(patient.StringCipher.decrypt("", ""));
            columnName = getArguments().getString(patient.StringCipher.decrypt("", ""));
            channel = getArguments().getString(patient.StringCipher.decrypt("", ""));
            extra = getArguments().getString(patient.StringCipher.decrypt("", ""));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            listView.biedermeier();
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging before the network check, so a failure here counts as a first-page failure
        // in finishLoad.
        currentPage = startPage;
        loadType = 1;
        if (!terrorist.NetworkUtils.isNetworkConnected()) {
            finishLoad("");
            return;
        }
        listView.nombles(false);
        // Integer.valueOf requires columnId to be a numeric string. A cursor of 0 asks for the
        // first page.
        loadPage(Integer.valueOf(columnId), 0);
        if (!pullRefreshEnabled) {
            listView.setPullRefreshEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Redraws rows from the adapter's current state, including read ids added by the click
            // listener.
            adapter.notifyDataSetChanged();
        }
        listView.biedermeier();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once connected, a visible error layout is cleared through retry, which skips the reset
        // below. Otherwise the list is reset only after initView has bound listView.
        if (isVisibleToUser) {
            if (terrorist.NetworkUtils.isNetworkConnected()) {
                if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                    retry(netErrorLayout);
                    return;
                }
            }
            if (listView != null) {
                resetAndRefresh();
            }
        }
    }

    public static void dispatchResult(NewsListFragment fragment, comprehensive.NewsPage data) {
        fragment.showResult(data);
    }

    public final void showResult(final comprehensive.NewsPage data) {
        animLayout.setVisibility(View.GONE);
        // Appends only when the list already has items and the load was not a refresh. An empty
        // list always takes the replace branch.
        if (adapter.getItemCount() > 0 && loadType != 1) {
            adapter.appendNewsList(data);
            listView.interrogator();
            // loadPage asks for 10 items, so a shorter page means the column is exhausted.
            if (data.size() < 10) {
                listView.setNoMore(true);
            }
        } else {
            adapter.setNewsList(data);
            listView.shamoy();
            if (adapter.getItemCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
            listView.setNoMore(false);
        }
        // Incremented on every result, including an empty first page, so later failures take the
        // non-first-page branch of finishLoad.
        currentPage += 1;
    }

    public void resetAndRefresh() {
        listView.setRefreshing(true);
        currentPage = startPage;
        loadType = 1;
    }

    @Override
    public void ventrodorsal() {
        // Set before the network check, so the next result is appended even if this attempt stops
        // early.
        loadType = 2;
        if (!terrorist.NetworkUtils.isNetworkAvailable()) {
            finishLoad("");
            return;
        }
        try {
            // The next page is requested from a cursor read off the last item currently in the
            // adapter.
            medical.NewsItem last = adapter.getItem(adapter.getItemCount() - 1);
            if (last != null) {
                long cursor = last.getLong(patient.StringCipher.decrypt("", ""));
                loadPage(Integer.valueOf(columnId), cursor);
            }
        } catch (Exception e) {
        }
    }

    // 加载列表
    public final void loadPage(int catId, long cursor) {
        // Every page requests 10 items. showResult relies on this count when it decides there are
        // no more.
        new approximately.NewsApi().requestNewsList(getActivity(), catId, 10, cursor, "",
                new data.RequestCallback() {
                    @Override
                    public void onError(String url, String error) {
                        // The empty string keeps finishLoad from toasting. The error is shown
                        // below only if the fragment is resumed, the error is non-empty and the
                        // network is available.
                        finishLoad("");
                        if (isResumed()) {
                            if (!"".equals(error)) {
                                if (terrorist.NetworkUtils.isNetworkAvailable()) {
                                    showToast(error);
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        try {
                            final comprehensive.NewsPage result = (comprehensive.NewsPage) data;
                            // A null page is ignored, so neither showResult nor finishLoad runs
                            // and the list keeps its current state.
                            if (result != null) {
                                NewsListFragment.dispatchResult(NewsListFragment.this, result);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
