/*
 * Chains each adapter step through a row of hooks, each default body calling the next, so a
 * subclass overrides whichever name it knows and the chain stops there. The layout chain and the
 * holder chain end in methods that throw IllegalStateException naming the class, so a subclass
 * must override one link in each. The binding, partial-binding, set-up, item-change and batch
 * chains end in empty bodies. The notify aliases all call notifyIfIdle, and refresh, reload and
 * reloadData lead to onRefresh.
 */
package oppose;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link BaseRecordAdapter} under the name its subclasses use. They name its steps in several ways
 * (layout id, holder creation, binding, partial binding, set-up); each step hands on along the
 * names below, so that the one a subclass writes is the one that runs.
 */
public abstract class BaseRecyclerAdapter extends BaseRecordAdapter {

    public BaseRecyclerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public int getLayoutId() {
        return getItemLayoutId();
    }

    public int getItemLayoutId() {
        return getItemLayout();
    }

    public int getItemLayout() {
        // Reached only when no subclass overrides a link from getLayoutId down; the message
        // carries the concrete class name, so a subclass Foo gives "Foo names no item layout".
        throw new IllegalStateException(getClass().getName() + " names no item layout");
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return createHolder(view, viewType);
    }

    public RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return onCreateHolder(view, viewType);
    }

    public RecyclerView.ViewHolder onCreateHolder(View view, int viewType) {
        return onCreateItemHolder(view, viewType);
    }

    public RecyclerView.ViewHolder onCreateItemHolder(View view, int viewType) {
        return onCreateViewHolder(view, viewType);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
        return createItemHolder(view, viewType);
    }

    public RecyclerView.ViewHolder createItemHolder(View view, int viewType) {
        // Holders follow the same rule: overriding any of the five creation links before this one
        // keeps it from running.
        throw new IllegalStateException(getClass().getName() + " creates no item holder");
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        onBindHolder(holder, position);
    }

    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    /**
     * Full binding does nothing by default, so rows stay as inflated unless some link of this
     * chain is overridden.
     */
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The typed List<Object> is handed on as a raw List, which is the type the later links
        // use.
        bindPayload(holder, payloads);
    }

    public void bindPayload(RecyclerView.ViewHolder holder, List payloads) {
        bindItemPayloads(holder, payloads);
    }

    public void bindItemPayloads(RecyclerView.ViewHolder holder, List payloads) {
        onBindHolderPayloads(holder, payloads);
    }

    public void onBindHolderPayloads(RecyclerView.ViewHolder holder, List payloads) {
        onBindItemPayload(holder, payloads);
    }

    public void onBindItemPayload(RecyclerView.ViewHolder holder, List payloads) {
        onBindItemPayloads(holder, payloads);
    }

    public void onBindItemPayloads(RecyclerView.ViewHolder holder, List payloads) {
        onBindPayload(holder, payloads);
    }

    public void onBindPayload(RecyclerView.ViewHolder holder, List payloads) {
        onBindPayloads(holder, payloads);
    }

    public void onBindPayloads(RecyclerView.ViewHolder holder, List payloads) {
        onBindViewHolder(holder, payloads);
    }

    /** 没有局部刷新时整条重新绑定 */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        // Ends partial binding by binding the whole row at the holder's current adapter position,
        // so a subclass that ignores payloads gets a full rebind.
        onBindViewHolder(holder, holder.getAdapterPosition());
    }

    @Override
    public void initViews() {
        initData();
    }

    public void initData() {
        onInit();
    }

    public void onInit() {
    }

    @Override
    public void onItemChanged(int position) {
        // The single-item chain passes the int on unchanged through four names and ends in
        // removeItem, which is empty by default; overriding a middle link cuts off all links after
        // it.
        onStatusChanged(position);
    }

    public void onStatusChanged(int position) {
        onItemUpdated(position);
    }

    public void onItemUpdated(int position) {
        onOrderUpdated(position);
    }

    public void onOrderUpdated(int position) {
        removeItem(position);
    }

    public void removeItem(int position) {
    }

    @Override
    public void onItemsRemoved(ArrayList<Integer> positions) {
        // The batch chain likewise passes the same list object through to setSelectedItems, which
        // is empty by default.
        onIdsChanged(positions);
    }

    public void onIdsChanged(ArrayList<Integer> positions) {
        updateItems(positions);
    }

    public void updateItems(ArrayList<Integer> positions) {
        onItemsChanged(positions);
    }

    public void onItemsChanged(ArrayList<Integer> positions) {
        onOrdersUpdated(positions);
    }

    public void onOrdersUpdated(ArrayList<Integer> positions) {
        setSelectedItems(positions);
    }

    public void setSelectedItems(ArrayList<Integer> positions) {
    }

    // notifyIfIdle 在各子类中的名字
    public void updateList() {
        notifyIfIdle();
    }

    public void refreshList() {
        notifyIfIdle();
    }

    public void notifyDataChanged() {
        notifyIfIdle();
    }

    public void notifyAllChanged() {
        notifyIfIdle();
    }

    public void refreshData() {
        notifyIfIdle();
    }

    /** 重新加载数据 */
    public void refresh() {
        // refresh, reload and reloadData differ only in name; all of them end in onRefresh, which
        // subclasses override to load data.
        reload();
    }

    public void reload() {
        reloadData();
    }

    public void reloadData() {
        onRefresh();
    }

    public void onRefresh() {
    }

    public void loadMore() {
    }

    public void startTimer() {
    }

    public void release() {
    }
}
