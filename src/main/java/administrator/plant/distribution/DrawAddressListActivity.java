/*
 * Shows a refreshable list of addresses loaded for the string passed in the starting intent, and
 * returns the tapped address to the caller. initData builds the request source and adapter, then
 * starts a refresh. onRefresh and onLoadMore call loadPage, whose callback goes to handleResult or
 * handleError. Those two switch between the list, empty, error and loading views. currentPage,
 * loadMode and the two enable flags are shared by these entry points and handlers. Result code 213
 * from the add screen, a tap on the error view, or a message-bus event while the error view is
 * showing each start a new load.
 */
package administrator.plant.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import data.RequestCallback;
import data.TextConfig;

import hyh.ph.bn.R;

import internet.administrator.pale.result.RefreshRecyclerView;

import management.mouse.professional.lack.NetErrorLayout;
import management.sister.mountain.lawyer.LoadingAnimView;

import struggle.BtnClickListener;

/**
 * 选择地址
 */
public class DrawAddressListActivity extends sake.BaseActivity implements RefreshRecyclerView.LoadingListener {

    public View emptyTitleLayout;   //没有数据
    public RefreshRecyclerView listView;          //ListView控件
    public addition.AddressAdapter adapter;         //listview数据适配器
    public LoadingAnimView animView;
    public View emptySubtitleView;
    public true_.AddressRequest dataSource;    //数据源适配器
    public String extraValue;
    public String placeholder = patient.StringDecoder.decode("","");
    /**
     * Pages restart here on every refresh; handleError compares currentPage with this to tell a
     * first-load failure from a load-more failure.
     */
    public int firstPage = 1;       //第一页页码
    /**
     * Advanced only when a full page of 10 or more items arrives.
     */
    public int currentPage = 1;     //请求页码
    public boolean pullRefreshEnabled = true;   //是否可以下拉刷新，默认true
    public boolean loadMoreEnabled = false;   //  是否可以加载更多, 默认为false
    /**
     * 1 means refresh, so handleResult replaces the data; 2 means load more, so handleResult
     * appends when the list already has items.
     */
    public int loadMode = 1;  //默认加载模式为1
    public NetErrorLayout errorLayout;   //网络错误
    public boolean pageLoading = false;   //是否页面加载中

    @Override
    public void initParams() {
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent, and that value is passed on to both
        // the add screen and the address request.
        extraValue = intent.getStringExtra(patient.StringDecoder.decode("",""));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_depo_draw_ut_address_list;
    }

    @Override
    public void initView() {
        titleBar.setAppTitle(R.string.depo_ut_draw_add_title5);
        titleBar.setRightResource(R.mipmap.a_icon_depo_add, 0);
        listView = (RefreshRecyclerView) findViewById(R.id.list_view);
        animView = (LoadingAnimView) findViewById(R.id.anim_view);

        //emptyTitleLayout
        emptyTitleLayout = findViewById(R.id.empty_title_layout);
        emptySubtitleView = findViewById(R.id.empty_subtitle);
        // The empty-state subtitle and the title bar's right button open the same add screen with
        // extraValue.
        emptySubtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.PageLauncher.startExtendIdentification(DrawAddressListActivity.this, extraValue, null, patient.StringDecoder.decode("",""));
            }
        });
        errorLayout = (NetErrorLayout) findViewById(R.id.net_error_layout);
        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorClick(view);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(this));
        // With the defaults (load more false, pull refresh true) this turns off load-more on the
        // list and calls its refresh.
        applyLoadMoreState(loadMoreEnabled, pullRefreshEnabled);
        //事件处理
        titleBar.setBtnClickListener(new BtnClickListener() {
            @Override
            public void onBtnClick(int viewId) {
                if (viewId == R.id.title_left_btn) {
                    finish();
                } else if (viewId == R.id.title_right_btn) {
                    data.PageLauncher.startExtendIdentification(DrawAddressListActivity.this, extraValue, null, patient.StringDecoder.decode("",""));
                }
            }
        });
    }

    @Override
    public void initData() {
        dataSource = new true_.AddressRequest(this);
        /*
         * 设置适配器
         */
        adapter = new addition.AddressAdapter(this, listView, emptyTitleLayout, new car.OnItemClickListener() {
            @Override
            public void onItemClick(int index, medical.DataItem subject) {
                // Items whose flag is false show a tip and stay on this screen instead of being
                // returned.
                if (!subject.getBoolean(patient.StringDecoder.decode("",""))){
                    showToast(advantage.ResUtils.getString(R.string.depo_ut_draw_tips8));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(patient.StringDecoder.decode("",""), subject);
                // 213 is the same code onActivityResult checks to reload the list.
                setResult(213, intent);
                finish();
            }
        });
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);
        // Shows the refreshing state and starts the first load through the list's refresh.
        listView.setRefreshing(true);
        listView.refresh();
    }

    @Override
    public void onLoadMore() {
        // The mode is set before the connectivity check, so it stays at 2 even when the check
        // fails.
        loadMode = 2;  //加载模式为2
        if (!terrorist.NetworkUtils.isConnected()) {
            handleError("");
            return;
        }
        try {
            // No request is made when the last item has no address. Any exception here is printed
            // and the load is skipped.
            if (adapter.getAddress(adapter.getItemCount() - 1) == null) {
                return;
            }
            loadPage(currentPage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to the first page makes the next result replace the data, and makes a failure
        // show the full-screen error.
        currentPage = firstPage;
        loadMode = 1;
        if (!terrorist.NetworkUtils.isAvailable()) {
            handleError("");
            return;
        }
        // Hides the load-more footer while the list reloads from the top.
        listView.setLoadMoreVisible(false);
        if (!pageLoading) {
            loadPage(currentPage);
        }
        // Pull refresh is kept for the first load, then turned off after it has started when the
        // flag is false.
        if (!pullRefreshEnabled) {
            listView.setPullRefreshEnabled(false);
        }
    }

    /**
     *  加载数据
     */
    public final void loadPage(int page) {
        // The response object is parsed into a fresh DataList for handleResult. On failure, only
        // the result data string goes to handleError.
        dataSource.loadAddressList(context, extraValue, new RequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                comprehensive.DataList pageResult = new comprehensive.DataList();
                result.JsonConverter.parseList(pageResult, obj);
                handleResult(pageResult);
            }

            @Override
            public void onFailure(String resultCode, String resultData) {
                handleError(resultData);
            }
        });
    }

    /**
     * 处理加载完成的情况
     */
    public final void handleResult(comprehensive.DataList pageResult) {
        // Appends only in load-more mode with items already shown. Otherwise it replaces the data
        // and chooses the empty or list view. For example, a refresh that returns 0 items shows
        // the empty layout and hides the list.
        if (adapter.getItemCount() > 0 && loadMode != 1) {
            adapter.addData(pageResult);
            listView.loadMoreComplete();
        } else {
            adapter.replaceData(pageResult);
            listView.refreshComplete();
            if (adapter.getItemCount() < 1) {
                emptyTitleLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                emptyTitleLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }
        // A short page ends paging. 7 items set no-more and keep currentPage; 10 items clear
        // no-more and move currentPage from 1 to 2.
        if (pageResult.size() < 10) {   // 数据小于10条无更多
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            currentPage++;
        }
    }

    /**
     * 处理加载失败的请况
     */
    public final void handleError(String error) {
        // On the first page a failure hides the list and shows the error layout with the shared
        // error text. On later pages it only ends load-more and marks no more data.
        if (currentPage == firstPage) {
            listView.refreshComplete();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            if (errorLayout != null) {
                errorLayout.setTextValue2(TextConfig.getInstance().errorText);
                errorLayout.setVisibility(View.VISIBLE);
            }
            emptyTitleLayout.setVisibility(View.GONE);
            animView.setVisibility(View.GONE);
        } else {
            listView.loadMoreComplete();
            listView.setNoMore(true);
        }
    }

    /**
     * 网络连接失败视图点击
     */
    public void errorClick(View view) {
        // Taps while offline do nothing. Otherwise the view goes back to the loading state and the
        // list refreshes.
        if (!terrorist.NetworkUtils.isConnected()) return;
        if (errorLayout != null) errorLayout.setVisibility(View.GONE);
        if (animView != null) animView.setVisibility(View.VISIBLE);
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            listView.refresh();
            listView.setRefreshing(true);
        }
    }

    @Override
    public void initEvents() {
        // Both subscriptions are registered with addDisposable. The Boolean event retries only
        // when it is true and the error layout is visible.
        addDisposable(gradually.MessageBus.getDefault().toObservable(patient.StringDecoder.decode("",""), Boolean.class).applyThread(previous.ThreadSwitcher.ioToMain()).observe(new atmosphere.EventHandler<Boolean>() {
            @Override
            public void onEvent(Boolean state) throws Exception {
                if (state) {
                    if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                        errorClick(errorLayout);
                    }
                }
            }
        }));
        // Any Bundle event retries whenever the error layout is visible; its contents are not
        // read.
        addDisposable(gradually.MessageBus.getDefault().toObservable(patient.StringDecoder.decode("",""), Bundle.class).applyThread(previous.ThreadSwitcher.ioToMain()).observe(new atmosphere.EventHandler<Bundle>() {
            @Override
            public void onEvent(Bundle bundle) throws Exception {
                if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                    errorClick(errorLayout);
                }
            }
        }));
    }

    /**
     * 设置是否显示上啦更多和下拉刷新，
     *
     * @param loadMore    是否上啦更多
     * @param pullRefresh 是否下拉刷新
     */
    public void applyLoadMoreState(boolean loadMore, boolean pullRefresh) {
        // Only disabling load-more changes the list, and it also triggers a refresh. Enabling just
        // stores the flags.
        this.loadMoreEnabled = loadMore;
        this.pullRefreshEnabled = pullRefresh;
        if (listView != null) {
            if (!loadMoreEnabled) {  //不能上拉加载更多
                listView.setLoadingMoreEnabled(false);
                listView.refresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 213 reloads from the first page, whatever the request code.
        if (resultCode == 213) {
            onRefresh();
        }
    }
}
