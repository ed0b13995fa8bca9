/*
 * Count, layout id, holder creation, binding and payload binding are all forwarded to the wrapped
 * PositionAdapter. An observer registered in the constructor relays each change notification from
 * that adapter unchanged, with the same ranges and payloads. Anyone observing this adapter
 * therefore sees the position list's updates as if they came from here.
 */
package christian;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 订单列表（note.OrderListFragment）所用的列表适配器：即持仓列表 {@link PositionAdapter}，
 * 在列表页基类的适配器类型下；条目的建立、绑定与数量都交给它，它发出的变化通知转给列表。
 */
public class OrderListAdapter extends join.BaseListFragment.ListAdapter {

    public final PositionAdapter positions;

    public OrderListAdapter(Context context, RecyclerView recyclerView, int orderType, int orderGroup, int mode) {
        super(context, recyclerView);
        positions = new PositionAdapter(context, recyclerView, orderType, orderGroup, mode);
        // Registered once in the constructor. Notifications raised on positions go only to its own
        // observers, so without this relay they would never reach observers of this adapter.
        positions.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    @Override
    public int getItemCount() {
        return positions.getItemCount();
    }

    @Override
    public int getLayoutId() {
        return positions.munich();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View item, int viewType) {
        return positions.hulda(item, viewType);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder item, int position) {
        positions.backstairs(item, position);
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, List<Object> payloads) {
        positions.interrogator(holder, payloads);
    }

    /**
     * Left empty because views are created and bound through positions.
     */
    @Override
    public void initViews() {
    }
}
