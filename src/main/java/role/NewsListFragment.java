/*
 * Shows one column of news as a list with paged loading, plus empty, loading-animation and
 * network-error states. newInstance packs four strings into the arguments, and onCreate reads them
 * back into columnId, mode, title and extra. initData asks for the first page and sets up the
 * adapter and load-more footer. loadPage sends every request, onPageLoaded either replaces or
 * appends the list, and handleError picks between a full error screen and a toast. The loadState
 * and page fields, shared by all of these, decide which path is taken.
 */
package role;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atmosphere.EventConsumer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import data.AppConfig;

import hyh.ph.bn.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.AnimLayout;

/**
 * 资讯列表Fragment
 **/
public class NewsListFragment extends housing.JetSelf implements OnLoadMoreListener {
    public SmartRefreshLayout refreshLayout;
    public look.NewsAdapter adapter;
    public RecyclerView listView;
    public NetErrorLayout netErrorLayout;
    public TextView emptyTitle;
    public AnimLayout animView;
    public View emptyView;
    /**
     * page counts the pages that came back full (15 items); handleError compares it with firstPage
     * to tell a first-page failure from a later one.
     */
    public int firstPage = 0, page = 0;
    /**
     * 1 means the next result replaces the list, and onLoadMore sets 2 so results are appended;
     * only reset sets it back to 1.
     */
    public int loadState = 1;
    /**
     * mode keeps "" only when there are no arguments; otherwise it takes whatever the argument
     * bundle holds under its key.
     */
    public String columnId, title, mode = "", extra;

    public static synchronized NewsListFragment newInstance(String columnTitle, String columnId, String key, String title) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString(patient.StringTable.resolve("", ""), columnTitle);
        args.putString(patient.StringTable.resolve("", ""), columnId);
        args.putString(patient.StringTable.resolve("", ""), key);
        args.putString(patient.StringTable.resolve("", ""), title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_item3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnId = getArguments().getString(patient.StringTable.resolve("", ""));
            mode = getArguments().getString(patient.StringTable.resolve("", ""));
            title = getArguments().getString(patient.StringTable.resolve("", ""));
            extra = getArguments().getString(patient.StringTable.resolve("", ""));
        }
    }

    @Override
    public void initView() {
        listView = rootView.findViewById(R.id.list_view);
        emptyTitle = rootView.findViewById(R.id.empty_title);
        netErrorLayout = rootView.findViewById(R.id.net_error_layout);
        animView = rootView.findViewById(R.id.animLayout);
        emptyView = rootView.findViewById(R.id.rl_empty);
        refreshLayout = rootView.findViewById(R.id.refresh_root);
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyTitle.setText(advantage.ResourceUtils.getString(R.string.system_news_no_date));
        // mode must be non-null here, because equals is called on it.
        if (mode.equals(patient.StringTable.resolve("", ""))) {
            animView.setImageSrc(R.mipmap.icon_anim_news_fragment1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears scroll listeners and drops view references; scrollToTop checks listView for null
        // so it does nothing after this.
        if (listView != null) {
            listView.clearOnScrollListeners();
            listView = null;
        }
        if (refreshLayout != null) {
            refreshLayout = null;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads when the page becomes visible while connected but the adapter holds no items,
        // for example after a first load that failed.
        if (isVisibleToUser && terrorist.NetState.isConnected()) {
            if (adapter != null && adapter.getItemCount() <= 0) {
                retry();
            }
        }
    }

    @Override
    public void initEvents() {
        addSubscription(gradually.MessageBus.getDefault()
                .observe(patient.StringTable.resolve("", ""), Boolean.class)
                .observeOn(previous.UiScheduler.mainThread())
                .subscribe(new EventConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean value) throws Exception {
                        // A true value reloads only when the list is empty, so a list with content
                        // is left as it is.
                        if (value) {
                            if (adapter != null && adapter.getItemCount() <= 0) {
                                retry();
                            }
                        }
                    }
                }));
        addSubscription(gradually.MessageBus.getDefault()
                .observe(patient.StringTable.resolve("", ""), Bundle.class)
                .observeOn(previous.UiScheduler.mainThread())
                .subscribe(new EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle o) throws Exception {
                        // This event reloads only while the network-error layout is showing.
                        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            retry();
                        }
                    }
                }));
    }


    public void scrollToTop() {
        if (listView != null) {
            listView.scrollToPosition(0);
        }
    }

    @Override
    public void onLoadMore(SmartRefreshLayout refreshlayout) {
        loadState = 2;
        refreshLayout.hulda(500);
        // With no network, handleError gets an empty message, so a later page shows no toast and
        // only the first page shows the error screen.
        if (!terrorist.NetState.isAvailable()) {
            handleError("");
            return;
        }
        try {
            // The last item's id is sent as the cursor for the next page. Any exception while
            // reading it is swallowed, and no request is sent.
            medical.NewsItem item = adapter.getItem(adapter.getItemCount() - 1);
            if (item != null) {
                long id = item.getLong(patient.StringTable.resolve("", ""));
                loadPage(id);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void initData() {
        // The id 0 asks for the first page.
        loadPage(0);

        adapter = new look.NewsAdapter(getActivity(), columnId, mode, new car.NewsClickListener() {
            @Override
            public void onItemClick(int pos, medical.NewsItem item) {
                medical.NewsItem newsBean = adapter.getItem(pos);

                // Marks the item as read both in the stored record (kind 1, under this column) and
                // in the adapter, then opens its detail page.
                recover.ReadRecord.getInstance().save(1, columnId, newsBean.getString(patient.StringTable.resolve("", "")));
                adapter.addReadId(newsBean.getInt(patient.StringTable.resolve("", "")));
                data.NewsRouter.openDetail(getActivity(), title, newsBean, columnId);
            }
        });
        listView.setAdapter(adapter);
        refreshLayout.sahaptan(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(advantage.ResourceUtils.getContext()));
        refreshLayout.peenge(this);
    }

    public void reset() {
        // Setting loadState to 1 makes the next result replace the list instead of appending to
        // it.
        loadState = 1;
        loadPage(0);
    }


    /**
     * Does nothing when the network is unavailable. Otherwise it hides the error layout, shows the
     * loading animation and asks for the first page again without touching loadState.
     */
    public void retry() {
        if (!terrorist.NetState.isAvailable()) {
            return;
        }
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        if (animView != null) {
            animView.setVisibility(View.VISIBLE);
        }
        loadPage(0);
    }

    public final void loadPage(long entId) {
        // A column id that is not a number makes Integer.valueOf throw NumberFormatException.
        if (columnId == null || TextUtils.isEmpty(columnId)) {
            return;
        }
        int catId = Integer.valueOf(columnId);
        new approximately.JetSelf()
                .biedermeier(getActivity(), catId, 15, entId, "", new data.ByMexican() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            // A null result is ignored, and a result of another type fails the
                            // cast and is dropped by the empty catch.
                            comprehensive.NewsPage jsonBean = (comprehensive.NewsPage) result;
                            if (jsonBean != null) {
                                onPageLoaded(jsonBean);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        handleError(errorMsg);
                    }
                });

    }

    public final void onPageLoaded(comprehensive.NewsPage jsonBean) {
        // For example, with loadState 2 and 30 items shown, a page of 15 is appended and page
        // rises to 1, while a page of 8 is appended and fluvioglacial(false) is then called.
        if (adapter.getItemCount() > 0 && loadState != 1) {
            adapter.appendNewsList(jsonBean);
            refreshLayout.fluvioglacial(true);
        } else {
            adapter.setNewsList(jsonBean);
            // An empty first result shows the empty view with its title and hides the error layout
            // and the animation.
            if (adapter.getItemCount() < 1) {
                emptyView.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                emptyTitle.setVisibility(View.VISIBLE);
                refreshLayout.fluvioglacial(false);

            } else {
                emptyView.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
            }
        }

        // Fewer than 15 items counts as the last page; only a full page moves page forward.
        if (jsonBean.getCount() < 15) {
            refreshLayout.fluvioglacial(false);
        } else {
            page++;
        }
    }

    public final void handleError(String error) {
        // Until a full page has loaded, any failure takes over the screen with the configured
        // network-error text instead of a toast.
        if (page == firstPage) {
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(AppConfig.getInstance().netErrorText);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyView.setVisibility(View.VISIBLE);
            emptyTitle.setVisibility(View.GONE);
            animView.setVisibility(View.GONE);
            refreshLayout.fluvioglacial(false);
        } else {
            // Later failures show a toast only while the fragment is resumed, visible and
            // attached, and only when the message is not empty.
            if (!isResumed() || !isVisible() || getActivity() == null) {
                return;
            }
            if (!"".equals(error)) {
                showToast(error);
            }
        }
    }

    //fragment的hide和show 会执行方法
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
