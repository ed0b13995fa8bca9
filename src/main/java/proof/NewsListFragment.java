/*
 * Paged news list screen. initView finds the views and creates the presenter, and initData
 * attaches the adapter and puts the list into refreshing state. The list's loading callbacks call
 * loadPage: onRefresh for a refresh, and ventrodorsal for loading more. loadPage asks the
 * presenter for a page, parses the JSON array into a NewsPage and hands it to handleResult.
 * handleResult appends or replaces adapter data, switches between the empty, error and loading
 * views, and advances page. The fields page, loadMode and requesting are shared across these
 * calls, and event-bus subscriptions retry after a network error, update visible rows or restart a
 * refresh.
 */
package proof;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.SpinWell;

import hyh.ph.bn.R;

import internet.administrator.pale.result.ClusterKick;

import management.mouse.professional.lack.DressFifteen;
import management.sister.mountain.lawyer.BitDangerous;

import org.json.JSONArray;
import org.json.JSONObject;

import overcome.TipsPopup;

import stroke.ScreenUtil;

public class NewsListFragment extends housing.BaseFragment
    implements ClusterKick.PrimaryPan {

    public ClusterKick listView;  //自定义的下拉刷新listview
    public DressFifteen netErrorView;
    public LinearLayoutManager layoutManager;

    public TextView emptyTitle;
    public BitDangerous loadingView;
    public View emptyLayout;


    public west.NewsAdapter adapter = null;
    public TipsPopup tipsPopup = null;
    public int firstPage = 1; //列表起始的页数
    /**
     * The next page to request. It is reset to firstPage on every refresh and is incremented in
     * handleResult only after a page of at least 10 items.
     */
    public int page = 1;
    public boolean pullRefreshEnabled = true;
    public boolean loadMoreEnabled = true;
    public true_.NewsPresenter presenter;

    // 1 - 普通刷新
    // 2 - 主动加载更多
    public int loadMode = 1;
    /**
     * Set after onRefresh starts a request and cleared in both loadPage callbacks. Only onRefresh
     * checks it; ventrodorsal loads regardless.
     */
    public boolean requesting = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_item;

    }

    @Override
    public void initData() {
        // Uses listView, which initView assigns, so initView must already have run.
        adapter = new west.NewsAdapter(getActivity(), listView);
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);

        listView.setRefreshing(true);
        listView.helix();
    }

    @Override
    public void initView() {
        listView = (ClusterKick) rootView.findViewById(R.id.list_view);
        netErrorView = (DressFifteen) rootView.findViewById(R.id.net_error_layout);
        emptyLayout = rootView.findViewById(R.id.rl_empty);
        loadingView = (BitDangerous) rootView.findViewById(R.id.animLayout);

        emptyTitle = rootView.findViewById(R.id.emptyTitle);

        netErrorView.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad(v);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);

        // Applies the current field values now that listView exists, so a list with load-more
        // turned off is configured from the start.
        setListFlags(loadMoreEnabled, pullRefreshEnabled);

        emptyTitle.setCompoundDrawablesWithIntrinsicBounds(
                0, R.mipmap.theme_empty2, 0, 0);

        emptyTitle.setText(advantage.Text.get(R.string.community_empty_title));

        // loadPage relies on this presenter, so no page can be loaded before initView.
        presenter = new true_.NewsPresenter(host);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The base method is called only while rootView is still null. Later calls return the
        // existing root, so the view fields from initView keep pointing at the shown views.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 当界面由隐藏状态切换到展示状态时执行
        if (!hidden) {
            // Coming back into view reloads from the first page.
            onRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // 当 ViewPager 切换到此 Fragment 时回调，主要在 ViewPager 等容器中使用
        if (isVisibleToUser) {

            // If the network is available and the error view is showing, retryLoad runs instead of
            // startRefresh.
            if (terrorist.Network.isAvailable()) {

                if ((netErrorView != null)
                        && (netErrorView.getVisibility() == View.VISIBLE)) {

                    retryLoad(netErrorView);
                    return;
                }
            }

            // The visibility hint can arrive before initView has assigned listView, hence the null
            // check.
            if (listView != null) {
                startRefresh();
            }
        }
    }

    @Override
    public void ventrodorsal() {
        // Load-more path: loadMode 2 makes handleResult append instead of replace. After one full
        // page, page is 2, so an offline call takes the load-more branch of showError and marks
        // the list as having no more items.
        loadMode = 2;

        if (!terrorist.Network.isConnected()) {
            showError("");
            return;
        }

        loadPage(page);
    }

    @Override
    public void subscribeEvents() {

        addSubscription(gradually.Events.getDefault()
                .observe(patient.Strings.decode("", ""),
                        Boolean.class)
                .biform(previous.UiScheduler.get())
                .procuratorship(new SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean showable) throws Exception {

                        // Only a true value triggers a retry, and only while the error view is
                        // showing.
                        if(showable) {

                            if ((netErrorView != null)
                                    && (netErrorView.getVisibility()
                                    == View.VISIBLE)) {

                                retryLoad(netErrorView);
                            }
                        }
                    }
                }));

        addSubscription(gradually.Events.getDefault()
                .observe(
                        patient.Strings.decode("", ""),
                        medical.Model.class
                ).biform(previous.UiScheduler.get())
                .procuratorship(new SpinWell<medical.Model>() {

                    @Override
                    public void ventrodorsal(medical.Model model) throws Exception {

                        // Drops the event while the fragment is inactive or the model is null.
                        if (isActive() && null != model) {

                            if (!(adapter == null || listView == null)
                                    && (layoutManager != null)) {

                                // Only the on-screen position range is passed to the adapter, so
                                // only visible rows are updated for the model.
                                int firstVisibleItem
                                        = layoutManager.findFirstVisibleItemPosition();

                                int lastVisibleItem
                                        = layoutManager.findLastVisibleItemPosition();

                                adapter.updateVisibleItems(model,
                                        firstVisibleItem, lastVisibleItem);
                            }
                        }
                    }
                }));

        addSubscription(gradually.Events.getDefault()
                .observeEvent(
                        patient.Strings.decode("", ""),
                        Bundle.class)
                .biform(previous.UiScheduler.get())
                .procuratorship(new SpinWell<Bundle>() {

            @Override
            public void ventrodorsal(Bundle event) throws Exception {

                if (isActive()
                        && (adapter != null)) {

                    adapter.notifyDataSetChanged();
                }
            }
        }));

        addSubscription(gradually.Events.getDefault()
                .observe(patient.Strings.decode("", ""), Bundle.class)
                .biform(previous.UiScheduler.get())
                .procuratorship(new SpinWell<Bundle>() {

                    @Override
                    public void ventrodorsal(Bundle event) throws Exception {

                        if (netErrorView != null && netErrorView.getVisibility() == View.VISIBLE) {

                            retryLoad(netErrorView);
                        }
                    }
                }));

        addSubscription(gradually.Events.getDefault()
                .observe(patient.Strings.decode("", ""), Bundle.class)
                .biform(previous.UiScheduler.get())
                .procuratorship(new SpinWell<Bundle>() {

                    @Override
                    public void ventrodorsal(Bundle event) throws Exception {

                        // Resets paging to the first page and shows the refreshing state.
                        startRefresh();
                    }
                }));
    }

    @Override
    public void subscribeQuotes() {

        if (adapter != null) {
            // Reports the adapter's current data after every handled result.
            recover.Tracker.getInstance().report(adapter.getData());
        }
    }

    /**
     * Resets page and mode and shows the refreshing indicator; it does not call loadPage itself.
     */
    public void startRefresh() {
        listView.setRefreshing(true);
        page = firstPage;
        loadMode = 1; // 普通模式
    }

    @Override
    public void onRefresh() {

        // page is reset before the network check, so an offline refresh makes showError take its
        // first-page branch.
        page = firstPage;
        loadMode = 1;

        if (!terrorist.Network.isAvailable()) {

            showError("");
            return;
        }

        listView.nombles(false);

        // A refresh while a request is pending sends no second request.
        if (!requesting) {

            loadPage(page);
            requesting = true;
        }

        // With pull-to-refresh turned off, it is switched off on the list after the first refresh.
        if (!pullRefreshEnabled) {

            listView.setPullRefreshEnabled(false);
        }
    }

    public void retryLoad(View view) {

        // Offline it does nothing, leaving the error view in place.
        if (!terrorist.Network.isConnected()) {
            return;
        }

        if (netErrorView != null) {
            netErrorView.setVisibility(View.GONE);
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }

        if (listView != null) {

            listView.setVisibility(View.VISIBLE);
            listView.helix();
            listView.setRefreshing(true);
        }
    }

    /**
     * 设置列表是否可加载更多、是否可下拉刷新
     */
    public void setListFlags(boolean loadMoreEnabled, boolean pullRefreshEnabled) {

        this.loadMoreEnabled = loadMoreEnabled;
        this.pullRefreshEnabled = pullRefreshEnabled;

        // Only turning load-more off is pushed to the list; passing true does not re-enable it on
        // listView.
        if (listView != null && !loadMoreEnabled) {

            listView.setLoadingMoreEnabled(false);
            listView.helix();
        }
    }

    public final void showError(String error) {

        // page tells a failed refresh from a failed load-more. With firstPage 1 and page 1, the
        // list is hidden and the error layout shown; with page 3, the list is only marked as
        // having no more items.
        if (page == firstPage) {

            // 刷新出错
            listView.shamoy();

            listView.setNoMore(false);
            listView.setVisibility(View.GONE);

            if (netErrorView != null) {

                // The shown error text comes from AppState, not from the error argument, which is
                // used only for the toast.
                netErrorView.setTextValue2(
                        data.AppState.getInstance().errorText);
                netErrorView.setVisibility(View.VISIBLE);
            }

            emptyLayout.setVisibility(View.VISIBLE);
            emptyTitle.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);

        } else {
            // 加载更多失败
            listView.interrogator();
            listView.setNoMore(true);
        }

        // A toast appears only while the fragment is resumed, visible and attached, and the
        // message is non-empty. An empty message just switches views.
        if (isResumed() && isVisible()
                && (getActivity() != null)
                && !"".equals(error)) {

            showToast(error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }

        listView.biedermeier();
    }

    public final void loadPage(int currentPage) {

        presenter.loadNews(getActivity(), currentPage,
                new data.RequestCallback() {

                    @Override
                    public void onSuccess(Object response) {

                        // 先置为进入下一状态
                        requesting = false;

                        // Any exception from the cast or the parsing is caught with no action, so
                        // the list keeps its previous state.
                        try {

                            JSONObject jsonObject = (JSONObject) response;
                            comprehensive.NewsPage newsPage = new comprehensive.NewsPage();
                            JSONArray newsArray = jsonObject.optJSONArray(
                                    patient.Strings.decode("", ""));

                            result.NewsParser
                                    .parse(newsPage, newsArray);
                            dispatchResult(NewsListFragment.this, newsPage);

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(String s, String message) {

                        // 发生错误时重置为下一状态
                        requesting = false;

                        if (isResumed() && isVisible()
                                && (getActivity() != null)
                                && !"".equals(message)) {

                            showToast(message);
                        }
                    }
                });
    }

    public static void dispatchResult(final NewsListFragment self,
                                      comprehensive.NewsPage newsPage) {

        // Forwards the page to handleResult on the given instance.
        self.handleResult(newsPage);
    }

    public final void handleResult(comprehensive.NewsPage newsPage) {

        // Appends only when the adapter already has items and loadMode is not 1. A load-more into
        // an empty adapter, such as loadMode 2 with zero items, replaces the data instead.
        if ((adapter.getItemCount() > 0) && (loadMode != 1)) {
            // 处理加载更多事件
            adapter.appendData(newsPage);
            listView.interrogator();

        } else {
            // 处理下拉刷新的事件或adapter当前未包含数据的加载更多情况
            adapter.setData(newsPage);
            listView.shamoy();

            if (adapter.getItemCount() < 1) {
                // 如果加载请求回来数据为空，则显示“空”视图
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.VISIBLE);

                // After an empty result, only the empty view with its title stays; the error and
                // loading views are hidden.
                netErrorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);

            } else {

                emptyLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);

                // The tips run 500 ms later because showTips reads the list's second child row,
                // which must already be laid out.
                listView.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            showTips();
                        }
                }, 500);
            }
        }

        // 返回不足10条表示已到结尾
        if (newsPage.getCount() < 10) {
            // A short page leaves page unchanged and stops load-more. For example, 7 items set
            // no-more, while 10 items move page from 1 to 2.
            listView.setNoMore(true);

        } else {

            listView.setNoMore(false);
            page++;
        }

        subscribeQuotes();
    }

    public void showTips() {

        // A stored flag limits the tips popup to a single showing.
        boolean tipsShown = data.PrefStore.getInstance()
                .getBoolean(patient.Strings.decode("", ""), false);

        if (tipsShown) { return; }

        if (!(listView == null)) {

            if (tipsPopup == null) {

                // Anchors on the second child row. If it is not laid out yet, the method returns
                // without storing the flag, so a later call can try again.
                View view = listView.getChildAt(1);

                if (view == null) { return; }

                View root = view.findViewById(R.id.root_layout);

                tipsPopup = new TipsPopup(getActivity());

                tipsPopup.setup(root, advantage.Text.get(R.string
                        .tips_title_to_chat_list), TipsPopup.DEFAULT_POSITION,
                        ScreenUtil.get().dpToPx(40.0F, getActivity()));

                tipsPopup.setCallback(new struggle.ClickCallback() {
                    @Override
                    public void onClick(int id) {
                        // Clearing the field after dismissal lets the null check above build a new
                        // popup on a later call; the stored flag still blocks that.
                        tipsPopup.dismiss();
                        tipsPopup = null;
                    }
                });

                tipsPopup.show();
                // The flag is written right after show, so the popup does not appear again even if
                // it is never tapped.
                data.PrefStore.getInstance()
                        .putBoolean(patient.Strings.decode("", ""), true);
            }
        }
    }
}
