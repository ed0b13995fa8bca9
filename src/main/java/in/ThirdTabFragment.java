/*
 * Today's trades tab: initList creates the TradeProfitAdapter and attaches it to the list.
 * loadData, refresh and pull-to-refresh all funnel into refresh(), which reloads the adapter and
 * then shows the empty text only when no rows remain.
 */
package in;

import android.os.Bundle;
import android.view.View;

import hyh.ph.bn.R;

/**
 * 交易页第三个页签：当日成交（成交记录列表 {@link recent.TradeProfitAdapter}）；
 * 交易页切到本页签或重新显示时 refresh() 重新载入。
 */
public class ThirdTabFragment extends join.BaseListFragment {

    public recent.TradeProfitAdapter records;

    public static ThirdTabFragment newInstance() {
        ThirdTabFragment fragment = new ThirdTabFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initEmptyText() {
        emptyText.setText(advantage.ResUtils.getString(R.string.order_position_no_date));
    }

    @Override
    public void initList() {
        records = createAdapter();
        recyclerView.setAdapter(records);
    }

    public recent.TradeProfitAdapter createAdapter() {
        return new recent.TradeProfitAdapter(getActivity(), recyclerView);
    }

    @Override
    public void loadData() {
        refresh();
    }

    @Override
    public void refresh() {
        // refresh can be reached before initList has created the adapter, and then it returns
        // without touching the list or the empty text.
        if (records == null) {
            return;
        }
        records.refresh();
        // Decided after records.refresh(), from the adapter's current count: 0 rows shows the
        // empty text, and 1 or more hides it.
        emptyText.setVisibility(records.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        refresh();
        // Ends the list's pull-to-refresh state once refresh() returns, so the header does not
        // stay visible.
        recyclerView.refreshComplete();
    }
}
