/*
 * Shows one category of community items as a paged list with pull-to-refresh, load-more, an empty
 * view, a login hint and a network error view. The list calls onRefresh and onLoadMore, which set
 * page and loadState and hand off to loadPage; for one category loadPage requires account type 1
 * and goes through loader.prepare then loader.load, otherwise it calls CommunityRequest directly.
 * Both paths end in handleLoaded, which replaces or appends adapter data and advances page, while
 * showResult covers the offline cases. showingEmpty is true from the start of a request until its
 * callback, and onRefresh starts no new load while it is true.
 */
package past;

import administrator.decision.efficient.MainActivity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import jalvefen.steal.oiliness.lurch.AppState;

import atmosphere.EventHandler;

import data.NetTips;

import hyh.ph.bn.R;

import internet.administrator.pale.result.RefreshRecyclerView;

import management.mouse.professional.lack.NetErrorView;
import management.sister.mountain.lawyer.LoadingAnimView;

import struggle.DialogListener;

public class CommunityFragment extends housing.BaseFragment implements RefreshRecyclerView.LoadingListener {

    public RefreshRecyclerView listView;
    public NetErrorView netErrorLayout;
    public View emptyLayout;
    public TextView emptyTitle;
    public TextView emptySubtitle;
    public LoadingAnimView animView;
    /**
     * Replaced in onCreate by the value newInstance stored in the arguments; loadPage compares it
     * with one fixed value to choose the request path.
     */
    public String category = patient.StringCipher.decode("", "");
    public int firstPage = 1;
    /**
     * page is the next page to request: onRefresh resets it to firstPage and handleLoaded advances
     * it after each full page.
     */
    public int page = firstPage;
    // 1：下拉刷新，2：加载更多
    public int loadState = 1;
    public south.CommunityAdapter adapter;
    /**
     * These are applied lazily: pull refresh is switched off only at the end of onRefresh, and
     * load more only in applyLoadFlags.
     */
    public boolean pullRefreshEnabled = true;
    public boolean loadMoreEnabled = true;
    public true_.CommunityLoader loader;
    /**
     * Mirrors the last setUserVisibleHint value so initData can start a refresh if the page is
     * already visible when its views are set up.
     */
    public boolean userVisible = false;
    /**
     * Set true when loadPage starts a request and back to false by each result callback, a prepare
     * failure, or the login-hint path.
     */
    public boolean showingEmpty = false;

    public static synchronized CommunityFragment newInstance(String category) {
        CommunityFragment fragment = new CommunityFragment();
        Bundle args = new Bundle();
        args.putString(patient.StringCipher.decode("", ""), category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_item;
    }

    /**
     * Uses listView, so it depends on initView having bound the views first.
     */
    @Override
    public void initData() {
        loader = new true_.CommunityLoader(getActivity());
        adapter = new south.CommunityAdapter(getActivity(), category);
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);

        if(userVisible){
            listView.setRefreshing(true);
        }
        listView.reset();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = getArguments().getString(patient.StringCipher.decode("", ""));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super is called only while rootView is null; once a root view exists it is returned
        // again, so the views bound to the fields stay valid.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        // This can run before the views exist, hence the null checks; the error view is retried
        // only when the network reports available, while the refresh indicator starts whenever the
        // page becomes visible.
        if (isVisibleToUser) {
            if(terrorist.NetworkState.isNetworkAvailable()){
                if(netErrorLayout !=null && netErrorLayout.getVisibility() == View.VISIBLE){
                    retry(netErrorLayout);
                }
            }

            if(listView !=null){
                listView.setRefreshing(true);
            }
        }
    }

    @Override
    public void initEvents() {
        // A true event retries only while the error view is showing; false does nothing.
        addSubscription(gradually.EventBus.getInstance().observe(patient.StringCipher.decode("", ""), Boolean.class)
                .observeOn(previous.MainScheduler.get())
                .subscribe(new EventHandler<Boolean>() {
                    @Override
                    public void handle(Boolean aBoolean) throws Exception {

                        if (aBoolean) {
                            if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                                retry(netErrorLayout);
                            }
                        }
                    }
                }));

        // Any Bundle event retries while the error view is showing; the bundle's contents are not
        // read.
        addSubscription(gradually.EventBus.getInstance().observe(patient.StringCipher.decode("", ""), Bundle.class)
                .observeOn(previous.MainScheduler.get())
                .subscribe(new EventHandler<Bundle>() {
                    @Override
                    public void handle(Bundle bundle) throws Exception {
                        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            retry(netErrorLayout);
                        }
                    }
                }));
    }

    @Override
    public void initView() {
        listView = (RefreshRecyclerView) rootView.findViewById(R.id.list_view);
        emptyLayout = rootView.findViewById(R.id.empty_title_layout);
        netErrorLayout = (NetErrorView) rootView.findViewById(R.id.net_error_layout);
        animView = (LoadingAnimView) rootView.findViewById(R.id.anim_view);
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(v);
            }
        });
        emptyTitle = rootView.findViewById(R.id.empty_title);
        emptySubtitle = rootView.findViewById(R.id.empty_subtitle);

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Flags stored through applyLoadFlags before the views existed are applied here.
        applyLoadFlags(loadMoreEnabled, pullRefreshEnabled);
    }

    /**
     * 网络可用时隐藏网络错误页并重新刷新列表。
     */
    public void retry(View v) {
        // Nothing changes while isConnected reports false; otherwise the error view gives way to
        // the loading animation and the list is reset and set refreshing from the top.
        if(!terrorist.NetworkState.isConnected()) return;

        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }

        if (animView != null) {
            animView.setVisibility(View.VISIBLE);
        }

        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            listView.reset();
            listView.setRefreshing(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Each return to view, by unhiding or resuming, tells the list the page is visible again.
        if (!hidden) {
            listView.onPageVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        listView.onPageVisible();
    }

    /**
     * Passing false disables load more on the list at once; passing true only stores the flag and
     * does not re-enable it, and canRefresh is only stored for onRefresh.
     */
    public void applyLoadFlags(boolean canLoadMore, boolean canRefresh) {
        loadMoreEnabled = canLoadMore;
        pullRefreshEnabled = canRefresh;
        if (listView != null && !canLoadMore) {
            listView.setLoadingMoreEnabled(false);
            listView.reset();
        }
    }

    /**
     * Replaces the list with the empty layout, whose subtitle becomes a bold, un-underlined link
     * over its first characters; the title text is left as it was.
     */
    public final void showLoginHint() {
        if(netErrorLayout !=null){
            netErrorLayout.setVisibility(View.GONE);
        }

        String community2PWChangeTitle = advantage.ResHelper.getString(R.string.community_login_title);
        // The link covers the first 2 characters, or the first 4 for account type 2 with its own
        // title; setSpan throws IndexOutOfBoundsException if the chosen string is shorter than
        // that.
        int length = 2;

        if (data.AccountManager.getInstance().getAccountType() == 2) {
            community2PWChangeTitle = advantage.ResHelper.getString(R.string.community_login_real_title);
            length = 4;
        }

        SpannableString spannableStringPWChange = new SpannableString(community2PWChangeTitle);

        spannableStringPWChange.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The account type is checked again at tap time, so the action follows the current
                // type. Type 2 asks for confirmation and then switches account on the main
                // activity found by its tag; other types open the login screen.
                if (data.AccountManager.getInstance().getAccountType() == 2) {
                    district.DialogHelper.showConfirm(hostActivity, advantage.ResHelper.getString(R.string.change_real_account_title),
                            advantage.ResHelper.getString(R.string.btn_change_trade_real),
                            new DialogListener(){
                                @Override
                                public void onAction(int id) {
                                    MainActivity mine = (MainActivity) stroke.ActivityStack.findByTag(MainActivity.class.getSimpleName()+AppState.mainNum);
                                    if(mine !=null){
                                        mine.setSwitchParams(patient.StringCipher.decode("", ""),"");
                                        mine.switchAccount();
                                    }
                                }
                            });
                } else {
                    data.PageRouter.openLogin(hostActivity, 317, 2);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setFakeBoldText(true);
                ds.setColor(getResources().getColor(R.color.color_k));
                ds.setUnderlineText(false);
            }
        }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        emptySubtitle.setText(spannableStringPWChange);
        emptySubtitle.setMovementMethod(LinkMovementMethod.getInstance());
        emptySubtitle.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        animView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        // Marks this as load-more so handleLoaded appends; when offline, showResult ends the
        // load-more instead.
        loadState = 2;
        if (!terrorist.NetworkState.isConnected()) {
            showResult("");
            return;
        }

        try {
            // Loads only if the adapter's last item is non-null; with an empty adapter the index
            // is -1, and any exception getItem throws is swallowed, so nothing loads.
            if (adapter.getItem(adapter.getItemCount() - 1) != null) {
                // page already points past the last full page loaded, e.g. 2 after a first page of
                // 10 items.
                loadPage(page);
            }
        } catch (Exception e) {
            //数组越界
        }
    }

    public final void loadPage(int page) {
        // This category needs account type 1; any other type gets the login hint and no request.
        if (category.equals(patient.StringCipher.decode("", ""))) {
            if(data.AccountManager.getInstance().getAccountType() !=1){
                showLoginHint();
                showingEmpty = false;
                return;
            }

            showingEmpty = true;
            // Restores the empty texts, which the login hint may have replaced, before
            // handleLoaded decides whether the empty layout shows.
            emptyTitle.setText(advantage.ResHelper.getString(R.string.community_empty_title));
            emptySubtitle.setText(advantage.ResHelper.getString(R.string.community_empty_subtitle));
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            loadWithCallback(page);
        } else {
            listView.setVisibility(View.VISIBLE);
            showingEmpty = true;
            loadDirect(page);
        }
    }

    public final void loadWithCallback(int page) {
        // The page is requested only after prepare reports ready; a prepare failure just clears
        // showingEmpty without any message.
        loader.prepare(new about.PrepareCallback() {
            @Override
            public void onFailed(int type, String message) {
                showingEmpty = false;
            }

            @Override
            public void onReady(int type) {
                loader.load(getActivity(), page, new data.RequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        showingEmpty = false;
                        // A result that is not a CommunityPage fails the cast and is dropped by
                        // the catch, and a null one is ignored.
                        try {
                            comprehensive.CommunityPage grid = (comprehensive.CommunityPage) data;
                            if (grid != null) {
                                handleLoaded(grid);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        showingEmpty = false;
                        // Toasts only while the fragment is resumed, visible and attached and the
                        // message is non-empty.
                        if (isResumed() && isVisible() && getActivity() != null && !"".equals(msg)) {
                            showToast(msg);
                        }
                    }
                });
            }
        });
    }

    public final void loadDirect(int page) {
        new basic.CommunityRequest().request(getActivity(), page, new data.RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                showingEmpty = false;
                try {
                    comprehensive.CommunityPage grid = (comprehensive.CommunityPage) data;
                    if (grid != null) {
                        handleLoaded(grid);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                showingEmpty = false;
                if (isResumed() && isVisible() && getActivity() != null && !"".equals(msg)) {
                    showToast(msg);
                }
            }
        });
    }

    public final void handleLoaded(comprehensive.CommunityPage grid) {
        // Appends only for load-more into a non-empty list; a refresh, or a load-more into an
        // empty adapter, replaces the data and chooses between the empty layout and the list.
        if (adapter.getItemCount() > 0 && loadState != 1) {
            adapter.addData(grid);
            listView.loadMoreComplete();
        } else {
            adapter.setData(grid);
            listView.refreshComplete();
            if (adapter.getItemCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }

        // Fewer than 10 items marks the end; a full page advances page, e.g. 10 items on page 1
        // make the next request page 2, while 7 items stop further loading and leave page
        // unchanged.
        if (grid.getCount() < 10) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            page++;
        }
    }

    public final void showResult(String msg) {
        // On the first page the list gives way to the error view; on later pages load-more ends
        // and is marked finished. Both callers here pass an empty message, so they raise no toast.
        if (page == firstPage) {
            listView.refreshComplete();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(NetTips.getInstance().errorText);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyLayout.setVisibility(View.GONE);
            animView.setVisibility(View.GONE);
        } else {
            listView.loadMoreComplete();
            listView.setNoMore(true);
        }

        if(isResumed() && isVisible() && getActivity() !=null && !"".equals(msg))
            showToast(msg);
    }

    @Override
    public void onRefresh() {
        // Reset before the network check so showResult treats an offline refresh as a first-page
        // failure and shows the error view.
        page = firstPage;
        loadState = 1;

        if (!terrorist.NetworkState.isNetworkAvailable()) {
            showResult("");
            return;
        }
        listView.setLoadFailed(false);

        // A request already in flight is not started again.
        if (!showingEmpty) {
            loadPage(page);
        }

        // With pull refresh disabled, the refresh in progress still runs and the pull gesture is
        // turned off afterwards.
        if (!pullRefreshEnabled) {
            listView.setPullRefreshEnabled(false);
        }
    }
}
