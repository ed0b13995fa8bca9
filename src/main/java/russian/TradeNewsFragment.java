/*
 * Shows a paged news list with a floating date header, pull-to-refresh, load-more and a network
 * error screen. initView binds the views, reads the title and immersive flag from the arguments,
 * and creates the layout manager and adapter; initData attaches them to the ClusterKick list and
 * starts a refresh, so initView must run first. The list calls back onRefresh (loadMode 1, time
 * cursor 0) or ventrodorsal (loadMode 2, last item's time), and both go through loadPage to
 * handleResult or handleError. RxBus events, error-layout clicks and visibility changes all retry
 * through onErrorRetry while the error layout is visible.
 */
package russian;

import administrator.plant.rose.TitleBar;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atmosphere.SpinWell;

import data.MessageConfig;

import hyh.ph.bn.R;

import internet.administrator.pale.result.ClusterKick;

import java.text.SimpleDateFormat;
import java.util.Date;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.LoadingAnimLayout;

public class TradeNewsFragment extends housing.BaseFragment implements ClusterKick.PrimaryPan {

    /**
     * Read by updateHeaderDate to find which item sits at the top of the list.
     */
    public LinearLayoutManager layoutManager;

    public researcher.NewsAdapter adapter;

    public TextView emptyTitle;
    public TextView dateText;

    public LoadingAnimLayout loadingLayout;

    public TitleBar titleBar;

    public View emptyLayout;
    /**
     * Reports refresh and load-more requests back to this fragment, which registers itself as the
     * ClusterKick.PrimaryPan in initData.
     */
    public ClusterKick recyclerView;
    public View statusBarView;
    public NetErrorLayout errorLayout;

    // 列表开始加载页
    public int initialPage = 0;
    // 列表当前页
    public int currentPage = 0;
    /**
     * 1 means the next result replaces the list and 2 means it is appended; onRefresh and
     * ventrodorsal set it and handleResult reads it.
     */
    public int loadMode = 1;
    public String title = "";
    /**
     * When true, initView resizes the status-bar spacer view.
     */
    public boolean immersive = false;

    public TradeNewsFragment() {

    }

    /**
     * Stores the title and immersive flag in the arguments, and initView reads them back with the
     * same decoded keys.
     */
    public static TradeNewsFragment newInstance(String title, boolean immersive) {
        TradeNewsFragment fragment = new TradeNewsFragment();
        Bundle args = new Bundle();
        args.putString(patient.StringDecoder.decode("", ""), title);
        args.putBoolean(patient.StringDecoder.decode("", ""), immersive);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvents() {
        // Retries only when the Boolean event is true and the error layout is currently visible; a
        // false event does nothing.
        addDisposable(gradually.RxBus.getInstance()
                .toObservable(patient.StringDecoder.decode("", ""), Boolean.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                                onErrorRetry(errorLayout);
                            }
                        }
                    }
                }));
        // The Bundle's content is ignored, so any event of this kind triggers a retry while the
        // error screen is showing.
        addDisposable(gradually.RxBus.getInstance()
                .toObservable(patient.StringDecoder.decode("", ""), Bundle.class)
                .biform(previous.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                            onErrorRetry(errorLayout);
                        }
                    }
                }));

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_news;
    }

    @Override
    public void initData() {
        recyclerView.setAdapter(adapter);
        // 接口回调 处理上下拉加载更多的监听
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshing(true); // 首次自动刷新
        recyclerView.helix();
    }

    @Override
    @SuppressLint("NewApi")
    public void initView() {
        recyclerView = rootView.findViewById(R.id.flash_content);
        errorLayout = rootView.findViewById(R.id.net_error_layout);
        emptyLayout = rootView.findViewById(R.id.rl_empty);
        loadingLayout = rootView.findViewById(R.id.animLayout);
        emptyTitle = rootView.findViewById(R.id.emptyTitle);
        dateText = rootView.findViewById(R.id.tv_date_view);
        titleBar = rootView.findViewById(R.id.title_bar);
        statusBarView = rootView.findViewById(R.id.statu_view_height);

        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onErrorRetry(view);
            }
        });
        if (getArguments() != null) {
            title = getArguments().getString(patient.StringDecoder.decode("", ""));
            immersive = getArguments().getBoolean(patient.StringDecoder.decode("", ""));
        }
        // The title bar is shown only for a non-empty title, and its left button stays hidden.
        if (title != null && !TextUtils.isEmpty(title)) {
            titleBar.setAppTitle(title);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setLeftButtonVisible(false);
        }
        if (immersive) {
            adjustStatusBarHeight();
        }

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new researcher.NewsAdapter((sake.BaseActivity) getActivity());
        layoutManager.findFirstVisibleItemPosition();
        // From API 23 the header date follows every scroll change; on older versions it updates
        // only when the scroll state changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    updateHeaderDate();
                }
            });
        } else {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    updateHeaderDate();
                }
            });
        }
    }

    /**
     * Shows the date of the top visible item, e.g. when position 5 is first on screen, item 5's
     * date goes into the header; bindDate skips a null item.
     */
    public final void updateHeaderDate() {
        int position = layoutManager.findFirstVisibleItemPosition();
        medical.NewsItem item = adapter.getItem(position);
        bindDate(item);
    }

    /**
     * 处理成功返回的结果
     */
    public final void handleResult(comprehensive.NewsPage model) {
        loadingLayout.setVisibility(View.GONE);
        //处理业务逻辑
        if (adapter.getItemCount() > 0 && loadMode != 1) {
            adapter.addData(model);
            recyclerView.interrogator();
            if (model.getCount() < 10) {
                recyclerView.setNoMore(true); // 没有更多了
            }
        } else {
            // The header takes its date from the first item of the new page before the adapter
            // data is replaced.
            bindDate(model.getItem(0));
            adapter.setData(model);
            recyclerView.shamoy();
            // An empty result shows the empty layout with its title and hides the date; otherwise
            // the date is shown.
            if (adapter.getItemCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                dateText.setVisibility(View.GONE);
            } else {
                dateText.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
        }
        recyclerView.setNoMore(false);
        // Counts successful loads, so handleError can tell whether anything has loaded since
        // initialPage.
        currentPage++;
    }

    /**
     * 处理错误
     */

    public final void handleError(String message) {
        // If nothing has loaded since the initial page, the list is replaced by the full error
        // screen; otherwise only the load-more footer is finished and marked as having no more.
        if (currentPage == initialPage) {
            recyclerView.shamoy();
            recyclerView.setNoMore(false);
            dateText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            if (errorLayout != null) {
                errorLayout.setTextValue2(MessageConfig.getInstance().networkErrorText);
                errorLayout.setVisibility(View.VISIBLE);
            }
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTitle.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        } else {
            recyclerView.interrogator();
            recyclerView.setNoMore(true);
        }
        // The offline paths pass an empty message, so they change the views without showing a
        // toast.
        if (isResumed() && isVisible() && getActivity() != null && !"".equals(message)) {
            showMessage(message);
        }
    }

    public final void bindDate(medical.NewsItem item) {
        if (item != null) {
            // The value is parsed as epoch milliseconds; a non-numeric string makes Long.valueOf
            // throw a NumberFormatException, which reaches the caller.
            String dateStr = item.getValue(patient.StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(dateStr)) {
                Date date = new Date(Long.valueOf(dateStr));
                SimpleDateFormat dateFormat = new SimpleDateFormat(patient.StringDecoder.decode("", ""));
                String currentDate = dateFormat.format(date);
                dateText.setText(currentDate);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes shown again, it retries only if the network is connected and
        // the error layout is up.
        if (!hidden) {
            recyclerView.biedermeier();
            if (terrorist.NetworkUtils.isConnected()) {
                if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                    onErrorRetry(errorLayout);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // When offline, this skips the request and goes straight to the error handling with no
        // message.
        loadMode = 1;
        if (!terrorist.NetworkUtils.isConnected()) {
            handleError("");
        } else {
            recyclerView.nombles(false);
            // Passes 0 as the time cursor, while load-more passes the last item's time.
            loadPage(0);
        }
    }

    /**
     * 执行加载刷新
     */
    public final void loadPage(long currentDate) {

        approximately.NewsRequest request = new approximately.NewsRequest();
        // Requests 10 items, the same page size that handleResult checks against.
        request.requestNews(getActivity(), 10, currentDate, new data.RequestCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    comprehensive.NewsPage model = (comprehensive.NewsPage) response;
                    // A null page is ignored and the views stay as they are.
                    if (model != null) {
                        handleResult(model);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // Shows the error only while resumed, with a non-empty message and a network
                // available; no view state is changed here.
                if (isResumed() && !"".equals(errorMsg) && terrorist.NetworkUtils.isAvailable()) {
                    showMessage(errorMsg);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until initView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        recyclerView.biedermeier();
    }

    /**
     * Moving currentPage back to initialPage makes a failure on the next load show the full error
     * screen again.
     */
    public void resetForRefresh() {
        recyclerView.setRefreshing(true); // 首次自动刷新
        currentPage = initialPage;
        loadMode = 1;
    }

    /**
     * 适配沉浸式
     */

    public final void adjustStatusBarHeight() {
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // Sizes the spacer to the status bar height so that content starts below it in immersive
        // mode.
        layoutParams.height = stroke.ScreenUtils.getInstance().getStatusBarHeight(statusBarView);
        statusBarView.setLayoutParams(layoutParams);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When connected and the error screen is showing, this retries and stops there; otherwise
        // it resets for a refresh once the views exist.
        if (isVisibleToUser) {
            if (terrorist.NetworkUtils.isConnected()) {
                // 之前加载过，网络错误
                if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                    onErrorRetry(errorLayout);
                    return;
                }
            }
            if (recyclerView != null) {
                resetForRefresh();
            }
        }
    }

    /**
     * Does nothing while no network is available; otherwise it swaps the error screen for the
     * loading animation and restarts the list's refresh.
     */
    public void onErrorRetry(View view) {
        if (!terrorist.NetworkUtils.isAvailable()) {
            return;
        }
        if (errorLayout != null)
            errorLayout.setVisibility(View.GONE);
        if (loadingLayout != null)
            loadingLayout.setVisibility(View.VISIBLE);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.helix();
            recyclerView.setRefreshing(true);
        }
    }

    @Override
    public void ventrodorsal() {
        // For load-more, the adapter's last item time is used as the cursor for the next page.
        loadMode = 2;
        if (!terrorist.NetworkUtils.isConnected()) {
            handleError("");
        } else {
            recyclerView.nombles(false);
            loadPage(adapter.getLastItemTime());
        }
    }
}
