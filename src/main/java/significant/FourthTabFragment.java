/*
 * Reuses the ThirdTabFragment list with an adapter whose loadData refills its items from the trade
 * manager's records, filtered with the argument 2, and then signals that loading is done.
 */
package significant;

import android.os.Bundle;

/**
 * 交易页第四个页签：当日盈亏。与当日成交（{@link in.ThirdTabFragment}）同一种列表，
 * 读的是交易缓存里的当日平仓记录（{@link spread.JetSelf#lanital}）。
 */
public class FourthTabFragment extends in.ThirdTabFragment {

    public static FourthTabFragment newInstance() {
        FourthTabFragment fragment = new FourthTabFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public recent.TradeProfitAdapter createAdapter() {
        return new recent.TradeProfitAdapter(getActivity(), recyclerView) {
            @Override
            public void loadData() {
                // Clearing first keeps repeated loads from appending duplicate rows.
                items.clear();
                items.addAll(spread.TradeManager.getInstance().filterRecords(spread.JetSelf.chopinesque().lanital, 2));
                notifyDataLoaded();
            }
        };
    }
}
