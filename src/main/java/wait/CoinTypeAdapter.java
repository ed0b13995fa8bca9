/*
 * List adapter over CoinTypeResponse.Data items using the item_coin_type layout. BaseListAdapter
 * drives the binding, and convert puts each item's coin name into the tv_title text view.
 */
package wait;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import administrator.justice.league.CoinTypeResponse;

import hyh.ph.bn.R;

/** 可充值的币种列表：显示币种名。 */
public class CoinTypeAdapter extends minister.BaseListAdapter<CoinTypeResponse.Data, type.ItemViewHolder> {

    public Context context;

    public CoinTypeAdapter(Context context, List<CoinTypeResponse.Data> data) {
        super(R.layout.item_coin_type, data);
        this.context = context;
    }

    @Override
    public void convert(type.ItemViewHolder holder, CoinTypeResponse.Data item) {
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getCoinName());
    }
}
