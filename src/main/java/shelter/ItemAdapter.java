package shelter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** 持仓列表在按订单持仓页所用的名字下（即 {@link TradeListAdapter}） */
public class ItemAdapter extends TradeListAdapter {

    public ItemAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }
}
