/*
 * Adds only a constructor, which hands the context and RecyclerView straight to TradeAdapter.
 */
package detect;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** 持仓列表在按产品持仓页所用的名字下（即 {@link TradeAdapter}） */
public class OrderPositionAdapter extends TradeAdapter {

    public OrderPositionAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }
}
