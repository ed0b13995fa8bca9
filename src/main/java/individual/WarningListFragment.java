/*
 * Shows price warnings as a paged, pull-to-refresh list. reload resets to page 1 and calls
 * loadPage, whose success callback parses a WarningListBean and hands its rows to handleData.
 * handleData replaces or appends adapter rows, advances page, records commodity ids in the shared
 * static itemIds and passes them to WarningIdStore. Quote events from RxBus update the price of
 * matching visible rows, and a second bus event reloads the list while the empty view shows. Empty
 * results and failures swap the list for the empty view, which has a retry button in the offline
 * case.
 */
package individual;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import atmosphere.EventHandler;

import block.pair.educate.everywhere.WarningListBean;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import data.FontManager;
import data.PageRouter;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import management.founder.care.exactly.EmptyLayout;

import on.confident.economist.today.QuoteRecyclerView;

import wide.standard.tend.which.BaseResponse;

public class WarningListFragment extends such.BaseFragment {
    public LinearLayout warnAddLayout;
    public WarningAdapter adapter;
    /**
     * Commodity ids of all loaded rows, in list order. Because it is static, every instance of the
     * fragment shares it; handleData clears it on page 1 and appends to it on later pages.
     */
    public static ArrayList<Integer> itemIds = new ArrayList();
    public EmptyLayout emptyView;
    /**
     * Next page to request. reload resets it to 1, and handleData increments it only when a page
     * returns rows.
     */
    public int page;
    public int pageSize;
    public QuoteRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Last parsed list response. initViews seeds an empty instance whose data list becomes the
     * adapter's first data.
     */
    public WarningListBean warningData;
    public SmartRefreshLayout refreshLayout;
    /**
     * Binds each warning row from the warning itself and from the live quote that QuoteManager
     * holds for the row's commodity.
     */
    public class WarningAdapter extends minister.BaseListAdapter<WarningListBean.DataBean,type.ItemViewHolder> {


        public WarningAdapter(WarningListBean list) {
            super(R.layout.item_warning_list, list.getData());
        }

        /**
         * Any exception during binding is caught and ignored, so the row keeps whatever was set
         * before the failing step.
         */
        @Override
        public void convert(final type.ItemViewHolder helper, final WarningListBean.DataBean item) {
            try {
                final TextView titleView = (TextView)helper.findView(R.id.tv_name_title);
                final TextView warningView = (TextView)helper.findView(R.id.tv_warn_direction);
                final TextView codeView = (TextView)helper.findView(R.id.tv_subname_title);
                final TextView flagView = (TextView)helper.findView(R.id.tv_time);
                final TextView priceView = (TextView)helper.findView(R.id.price_view);
                final TextView valueView = (TextView)helper.findView(R.id.price_view2);
                final TextView warningDirection = (TextView)helper.findView(R.id.tv_warn_price_driction);
                final TextView pushView = (TextView)helper.findView(R.id.tv_push_type);
                final TextView msgView = (TextView)helper.findView(R.id.tv_message_type);
                final TextView editBtn = (TextView)helper.findView(R.id.btn_edit);
                final TextView delBtn = (TextView)helper.findView(R.id.btn_delete);
                // The number typeface is applied only once FontManager has loaded one.
                if (FontManager.getInstance().numberTypeface != null) {
                    priceView.setTypeface(FontManager.getInstance().numberTypeface);
                    valueView.setTypeface(FontManager.getInstance().numberTypeface);
                }
                priceView.setText(item.getWarnPrice());
                // Notify type 1 shows only the push label, 2 only the message label and 3 both.
                // Any other value leaves both visibilities as the recycled view last had them.
                switch (item.getNotifyType()) {
                    case 1: {
                        pushView.setVisibility(View.VISIBLE);
                        msgView.setVisibility(View.GONE);

                        break;
                    }
                    case 2: {
                        pushView.setVisibility(View.GONE);
                        msgView.setVisibility(View.VISIBLE);

                        break;
                    }
                    case 3: {
                        pushView.setVisibility(View.VISIBLE);
                        msgView.setVisibility(View.VISIBLE);

                        break;
                    }
                }
                // The title, code, live value and its colour all come from this quote, read by
                // decoded keys.
                final medical.QuoteData selectedData = spread.QuoteManager.getInstance().getQuote(item.getCommodityId());
                // The trade type picks the buy or sell label set. Within that set, direction 1
                // selects the price-up text and any other value the price-down text.
                if (item.getTradeType().equals(patient.StringCodec.decode("", ""))) {
                    if (item.getDirection() == 1) {
                        warningView.setText(advantage.ResUtils.getString(R.string.buy_price_up));
                    }
                    else {
                        warningView.setText(advantage.ResUtils.getString(R.string.buy_price_down));
                    }
                    warningDirection.setText(advantage.ResUtils.getString(R.string.warning_buy_price));
                    valueView.setText(selectedData.getString(patient.StringCodec.decode("", "")));
                    shoulder.PriceColorHelper.getInstance().applyColor(valueView, selectedData.getInt(patient.StringCodec.decode("", "")), selectedData.getInt(patient.StringCodec.decode("", "")), false, false);
                }
                else {
                    if (item.getDirection() == 1) {
                        warningView.setText(advantage.ResUtils.getString(R.string.sell_price_up));
                    }
                    else {
                        warningView.setText(advantage.ResUtils.getString(R.string.sell_price_down));
                    }
                    warningDirection.setText(advantage.ResUtils.getString(R.string.warning_sell_price));
                    valueView.setText(selectedData.getString(patient.StringCodec.decode("", "")));
                    shoulder.PriceColorHelper.getInstance().applyColor(valueView, selectedData.getInt(patient.StringCodec.decode("", "")), selectedData.getInt(patient.StringCodec.decode("", "")), false, false);
                }
                titleView.setText(selectedData.getString(patient.StringCodec.decode("", "")));
                codeView.setText(selectedData.getString(patient.StringCodec.decode("", "")));
                // Delete ignores rapid repeat clicks and only shows a toast when offline.
                // Otherwise it sends the warning id with the commodity id converted to a string.
                delBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View v) {
                        if (campus.ClickUtils.isFastClick()) {
                            return;
                        }
                        if (!terrorist.NetworkUtils.isConnected()) {
                            showToast(advantage.ResUtils.getString(R.string.no_network_error2));
                        }
                        else {
                            deleteWarning(item.getId(), "" + item.getCommodityId());
                        }
                    }
                });
                // Edit opens the warning editor with 1 and this item, whereas the add button
                // passes 0 and no item.
                editBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View v) {
                        if (campus.ClickUtils.isFastClick()) {
                            return;
                        }
                        PageRouter.openWarningEdit((Activity)mContext, true, 1, item.getCommodityId(), item);
                    }
                });
            }
            catch (Exception ex) {}
        }
    }

    /**
     * Starts on page 1 with 10 rows per page.
     */
    public WarningListFragment() {
        this.page = 1;
        this.pageSize = 10;
    }

    // Only rows currently on screen are refreshed, and only while the list is idle
    public void updateWarningText(final int commodityId, final String newWarningPrice) {
        if (this.recyclerView == null) {
            return;
        }
        // The update is also skipped while the fragment is hidden or before initView has created
        // the layout manager.
        if (!this.recyclerView.scrolling && !this.recyclerView.dragging && !this.isHidden() && this.layoutManager != null) {
            final int firstPos = this.layoutManager.findFirstVisibleItemPosition();
            final int lastPos = this.layoutManager.findLastVisibleItemPosition();
            // Several rows can share a commodity id; each visible match gets the new price and its
            // own notifyItemChanged. Example: with positions 3 to 8 visible, matches at 4 and 10
            // update only position 4.
            for (int i = 0; i < this.adapter.getData().size(); ++i) {
                if (this.adapter != null && this.adapter.getData().get(i).getCommodityId() == commodityId && i >= firstPos && i <= lastPos) {
                    this.adapter.getData().get(i).setCurrentPrice(newWarningPrice);
                    this.adapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Quote events pass the quote's commodity id and price string to updateWarningText, but
        // only while the fragment is active and the event is not null.
        this.addSubscription(gradually.RxBus.getDefault().toObservable(patient.StringCodec.decode("", ""), medical.QuoteData.class).compose(previous.RxSchedulers.ioMain()).subscribe(new EventHandler<medical.QuoteData>() {
            public void handle(final medical.QuoteData val) throws Exception {
                if (WarningListFragment.this.isActive() && val != null) {
                    WarningListFragment.this.updateWarningText(val.getInt(patient.StringCodec.decode("", "")), val.getString(patient.StringCodec.decode("", "")));
                }
            }
        }));
        // The Bundle's contents are unused. The event reloads only while the empty view is
        // visible, so a list that already has rows is not refreshed.
        this.addSubscription(gradually.RxBus.getDefault().toObservable(patient.StringCodec.decode("", ""), Bundle.class).compose(previous.RxSchedulers.ioMain()).subscribe(new EventHandler<Bundle>() {
            public void handle(final Bundle val) throws Exception {
                if (WarningListFragment.this.emptyView != null && WarningListFragment.this.emptyView.getVisibility() == View.VISIBLE) {
                    WarningListFragment.this.reload();
                }
            }
        }));
    }

    /**
     * initView reads recyclerView and warningData, so the views and the bean from initViews must
     * exist before this runs.
     */
    @Override
    public void initEvents() {
        this.initView();
        this.initRefresh();
        // The add button opens the editor with 0, commodity 0 and no item, unlike the row edit
        // button.
        this.warnAddLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                data.PageRouter.openWarningEdit(WarningListFragment.this.getActivity(), true, 0, 0, null);
            }
        });
    }

    /**
     * Looks up the list, refresh, empty and add views in rootView and seeds an empty
     * WarningListBean.
     */
    @Override
    public void initViews() {
        this.refreshLayout = (SmartRefreshLayout)this.rootView.findViewById(R.id.smartRefreshLayout);
        this.recyclerView = (QuoteRecyclerView)this.rootView.findViewById(R.id.recyclerView);
        this.emptyView = (EmptyLayout)this.rootView.findViewById(R.id.noMessageLayout);
        this.warnAddLayout = (LinearLayout)this.rootView.findViewById(R.id.ll_warn_add);
        this.warningData = new WarningListBean();
    }

    /**
     * Called for an empty first page, a data-handling error or a failed request while online. It
     * sets the no-data image and text without a button, hides the list and leaves the add button
     * visible.
     */
    public final void showEmpty() {
        if (this.emptyView != null && this.isAdded()) {
            this.emptyView.setImageResource(R.mipmap.theme_empty1_position);
            this.emptyView.setEmptyTitle(advantage.ResUtils.getString(R.string.home_trade_news_no_data));
            this.emptyView.setVisibility(View.VISIBLE);
            this.emptyView.setBtnVisibility(View.GONE);
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.setVisibility(View.GONE);
        }
        if (this.warnAddLayout != null) {
            this.warnAddLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Page 1 calls orphrey on the refresh layout and later pages call biedermeier, whether or not
     * the page brought rows.
     */
    public final void handleData(final List<WarningListBean.DataBean> dataList) {
        try {
            if (this.page == 1) {
                this.refreshLayout.orphrey();
            }
            else {
                this.refreshLayout.biedermeier();
            }
            // When rows arrive, page 1 replaces both the adapter data and itemIds, later pages
            // append to both, and then page advances. Example: 10 rows on page 1 and 4 on page 2
            // leave 14 ids and page at 3.
            if (dataList != null && dataList.size() > 0) {
                if (this.emptyView != null) {
                    this.emptyView.setVisibility(View.GONE);
                    this.warnAddLayout.setVisibility(View.GONE);
                }
                this.refreshLayout.setVisibility(View.VISIBLE);
                if (this.page == 1) {
                    WarningListFragment.itemIds.clear();
                    for (int i = 0; i < dataList.size(); ++i) {
                        WarningListFragment.itemIds.add(dataList.get(i).getCommodityId());
                    }
                    this.adapter.setNewData(dataList);
                }
                else {
                    for (int i = 0; i < dataList.size(); ++i) {
                        WarningListFragment.itemIds.add(dataList.get(i).getCommodityId());
                    }
                    this.adapter.addData(dataList);
                }
                ++this.page;
            }
            else if (this.page == 1) {
                this.showEmpty();
            }
            // WarningIdStore receives the shared itemIds list after each handled page, empty or
            // not.
            recover.WarningIdStore.getInstance().setIds(WarningListFragment.itemIds);
        }
        catch (Exception ex) {
            this.showEmpty();
        }
    }

    /**
     * Creates the adapter over the initial bean's data and attaches it with a vertical
     * LinearLayoutManager. The item click listener is empty, so tapping a row itself does nothing
     * here.
     */
    public void initView() {
        this.adapter = new WarningAdapter(this.warningData);
        this.layoutManager = new LinearLayoutManager(this.context);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new minister.BaseListAdapter.ItemClickListener() {
            public void onItemClick(final minister.BaseListAdapter adapter, final View view, final int position) {
            }
        });
    }

    /**
     * Shows the empty view with a retry button that calls reload, and hides both the list and the
     * add button. It sets no image or title, so those stay as the empty view last had them.
     */
    public final void showNetworkError() {
        if (this.emptyView != null && this.isAdded()) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.emptyView.setBtn(data.AppTexts.getInstance().retryText, new View.OnClickListener() {
                public void onClick(final View view) {
                    WarningListFragment.this.reload();
                }
            });
        }
        if (this.warnAddLayout != null) {
            this.warnAddLayout.setVisibility(View.GONE);
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * When offline, shows the retry view without making a request. Otherwise it scrolls to the
     * top, resets page to 1 and requests it, so the response replaces the whole list in
     * handleData.
     */
    public void reload() {
        if (!terrorist.NetworkUtils.isConnected()) {
            this.showNetworkError();
            return;
        }
        if (this.recyclerView != null) {
            this.recyclerView.smoothScrollToPosition(0);
        }

        this.page = 1;
        loadPage(this.page);
    }

    public static WarningListFragment newInstance() {
        final WarningListFragment newWaring = new WarningListFragment();
        return newWaring;
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    /**
     * The first load of the list starts here, through reload.
     */
    @Override
    public void onLoaded() {
        this.reload();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_warning_list;
    }

    /**
     * Base-class failures are shown as the retry view.
     */
    @Override
    public void onFailed() {
        this.showNetworkError();
    }

    /**
     * Posts the delete. On success it shows the server's message and reloads from page 1, and a
     * parse failure is ignored. On failure it only toasts the message and leaves the list as is.
     */
    public final void deleteWarning(final String warningId, final String warningIds) {
        api.deleteWarning(warningId, warningIds, new data.RequestCallback() {
            public void onSuccess(final Object object) {
                try {
                    final BaseResponse result = layer.JsonUtils.gson.fromJson(object.toString(), BaseResponse.class);
                    showToast(result.msg);
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                    reload();
                }
                catch (Exception ex) {}
            }

            @Override
            public void onFailure(final String errorType, final String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Fetches one page of pageSize rows. On failure, being offline shows the retry view and any
     * other error shows the empty state, which hides rows already loaded.
     */
    public void loadPage(final int page) {
        api.getWarningList(page, this.pageSize, new data.RequestCallback() {
            @Override
            public void onFailure(final String errorType, final String msg) {
                if (!terrorist.NetworkUtils.isConnected()) {
                    showNetworkError();
                }
                else {
                    showEmpty();
                }
            }

            public void onSuccess(final Object object) {
                try {
                    // The parsed response replaces warningData. If parsing throws, the error is
                    // ignored and the list and page stay unchanged.
                    warningData = layer.JsonUtils.gson.fromJson(object.toString(), WarningListBean.class);
                    handleData(warningData.getData());
                }
                catch (Exception ex) {}
            }
        });
    }

    /**
     * Asks for the current page, which handleData has already advanced past the last page that had
     * rows.
     */
    public void loadNextPage() {
        this.loadPage(this.page);
    }

    /**
     * Registers the refresh listener through laparotome. Pull-down reloads from page 1 and pull-up
     * requests the next page, each first setting a height on the layout handle.
     */
    public final void initRefresh() {
        this.refreshLayout.laparotome(new judge.RefreshLoadListener() {
            @Override
            public void onLoadMore(final incredible.LayoutHandle layout) {
                layout.setFooterHeight(2000);
                WarningListFragment.this.loadNextPage();
            }

            @Override
            public void onRefresh(final incredible.LayoutHandle layout) {
                layout.setHeaderHeight(3000);
                WarningListFragment.this.reload();
            }
        });
    }
}
