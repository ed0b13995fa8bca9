/*
 * Shows the trade page's pending-order list in a list fragment, with an empty-state message.
 * initList builds the adapter and attaches it to the recycler view. loadData, refresh and
 * pull-to-refresh all end in refresh, which reloads the adapter and shows the empty text only when
 * the adapter has no items.
 */
package milk;

import android.os.Bundle;
import android.view.View;

import hyh.ph.bn.R;

/**
 * 交易页第二个页签：我的挂单（委托单列表 {@link whatever.PendingOrderAdapter}）；
 * 交易页切到本页签或重新显示时 refresh() 重新载入。
 */
public class SecondTabFragment extends join.BaseListFragment {

    public whatever.PendingOrderAdapter orders;

    public static SecondTabFragment newInstance() {
        SecondTabFragment fragment = new SecondTabFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initEmptyText() {
        emptyText.setText(advantage.ResUtils.getString(R.string.order_position_no_date));
    }

    @Override
    public void initList() {
        orders = new whatever.PendingOrderAdapter(getActivity(), recyclerView);
        recyclerView.setAdapter(orders);
    }

    @Override
    public void loadData() {
        refresh();
    }

    @Override
    public void refresh() {
        // refresh may run before initList has created the adapter; in that case it does nothing.
        if (orders == null) {
            return;
        }
        orders.refresh();
        emptyText.setVisibility(orders.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        refresh();
        // Ends the pull-to-refresh indicator after the adapter has been asked to reload.
        recyclerView.refreshComplete();
    }
}
