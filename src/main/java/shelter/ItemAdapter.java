package shelter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** 持仓单列表在持仓页所用的名字下（即 {@link collective.OrderPositionAdapter}，先列出全部类型、全部状态） */
public class ItemAdapter extends collective.OrderPositionAdapter {

    public ItemAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, 0, 0, false);
    }
}
