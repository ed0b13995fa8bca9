/*
 * Shows historical quotes for one product from a chosen moment in a refreshable list. onRefresh
 * and onLoadMore both go through requestQuotes, which formats the date, asks api for the page
 * starting at index and parses the reply with Gson; showQuotes then replaces or extends items and
 * moves index. loadData and the filter dialog change date or productId and restart from the first
 * page.
 */
package assault;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import communication.ProductFilterDialog;

import hyh.ph.bn.R;

import internet.administrator.pale.result.RefreshRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import management.founder.care.exactly.GloveResident;

import prime.twelve.well.ghost.TradeRecordResponse;

/**
 * 历史行情：所选品种在所选时刻起的报价（时间、买价、卖价、最新价），分页加载；
 * 由历史记录页的时间框选时刻，商品筛选框（{@link ProductFilterDialog}）选品种
 */
public class BaseFragment extends such.BaseFragment implements RefreshRecyclerView.LoadingListener {
    public RefreshRecyclerView recyclerView;
    public GloveResident emptyView;
    public QuoteAdapter adapter;
    /**
     * Backing list for QuoteAdapter; showQuotes is the only place it changes, and the adapter
     * reads it directly.
     */
    public List<TradeRecordResponse.DataBeanX.DataBean> items = new ArrayList<>();
    public ProductFilterDialog filterDialog;

    public int productId;
    public Date date = new Date();
    // 下一页从第几条起
    public int index = 0;

    public static BaseFragment newInstance() {
        BaseFragment fragment = new BaseFragment();
        // An empty arguments bundle is attached so getArguments() returns non-null later.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_record;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.xrHistoryContent);
        emptyView = rootView.findViewById(R.id.noMessageLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new QuoteAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void onLoaded() {
        onRefresh();
    }

    @Override
    public void onFailed() {
        showEmpty();
    }

    /** 时间框选定的时刻 */
    public void loadData(Date date) {
        this.date = date;
        // Scrolling to the top before reloading avoids showing the old position over the new first
        // page.
        recyclerView.scrollToPosition(0);
        onRefresh();
    }

    public void showFilter(View v) {
        if (filterDialog == null) {
            filterDialog = new ProductFilterDialog(getActivity());
            filterDialog.setListener(new ProductFilterDialog.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(int productId, String productName, int categoryId) {
                    BaseFragment.this.productId = productId;
                    onRefresh();
                }
            });
        }
        if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    @Override
    public void onRefresh() {
        // api is inherited; while it is null, refresh does nothing and index keeps its value.
        if (api == null) {
            return;
        }
        // Resetting index marks this request as a first page, which requestQuotes reads to clear
        // items on success.
        index = 0;
        requestQuotes();
    }

    @Override
    public void onLoadMore() {
        requestQuotes();
    }

    public final void requestQuotes() {
        // first is captured before the request so the callback knows whether to replace or append,
        // even if index changes meanwhile.
        final boolean first = index == 0;
        // Locale.US keeps the digits ASCII whatever the device language; seconds are dropped.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(date);
        api.requestHistoryQuotes(productId, time, index, new data.RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    // The reply's text is parsed by the shared Gson; a parse error, or a null page
                    // or field hit inside showQuotes, lands in the catch below.
                    TradeRecordResponse response = layer.GsonHolder.gson.fromJson(result.toString(), TradeRecordResponse.class);
                    showQuotes(response.getData(), first);
                } catch (Exception e) {
                    // The refresh or load-more state is always ended; the empty view appears only
                    // for a first page or when no items are held, so a failed later page keeps the
                    // rows already shown.
                    stopLoading(first);
                    if (first || items.isEmpty()) {
                        showEmpty();
                    }
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (isAdded()) {
                    stopLoading(first);
                    if (first || items.isEmpty()) {
                        showEmpty();
                    }
                }
            }
        });
    }

    private void stopLoading(boolean first) {
        if (first) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
    }

    public final void showQuotes(TradeRecordResponse.DataBeanX page, boolean first) {
        // A null data list counts as an empty page, so loading still ends and no-more is set.
        List<TradeRecordResponse.DataBeanX.DataBean> quotes = page.getData() == null ? new ArrayList<TradeRecordResponse.DataBeanX.DataBean>() : page.getData();
        if (first) {
            items.clear();
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
        items.addAll(quotes);
        adapter.notifyDataSetChanged();
        // index becomes the total loaded, e.g. 20 rows after one page of 20, so the next load more
        // asks from 20.
        index = items.size();
        // No more is set once the loaded count reaches the page's count or a page comes back
        // empty; e.g. count 45 with 40 loaded keeps loading, 45 of 45 stops.
        recyclerView.setNoMore(items.size() >= page.getCount() || quotes.isEmpty());
        boolean empty = items.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Null checks let this run before initView has found the views.
     */
    public final void showEmpty() {
        if (emptyView != null) {
            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setEmptyTitle(advantage.ResUtils.getString(R.string.home_trade_news_no_data));
            emptyView.setBtnVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public class QuoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_quotation, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TradeRecordResponse.DataBeanX.DataBean quote = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_quote_time)).setText(quote.getTime());
            ((TextView) holder.itemView.findViewById(R.id.tv_quote_buy)).setText(quote.getBuy());
            ((TextView) holder.itemView.findViewById(R.id.tv_quote_sell)).setText(quote.getSell());
            ((TextView) holder.itemView.findViewById(R.id.tv_quote_new)).setText(quote.newX);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
