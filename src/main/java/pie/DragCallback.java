/*
 * Lets a RecyclerView reorder items by dragging up or down, and passes each move to the adapter.
 * Long-press drag and swipe are both turned off, so a drag starts only through an explicit
 * ItemTouchHelper.startDrag.
 */
package pie;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import communication.ItemTouchHelperAdapter;

/** 列表的拖动排序：从拖动把手开始（不靠长按），上下拖动时交给适配器移动条目；不可滑动删除 */
public class DragCallback extends ItemTouchHelper.Callback {

    public final ItemTouchHelperAdapter adapter;

    public DragCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The drag flags are UP and DOWN, and the swipe flags are 0, so no swipe gesture reaches
        // onSwiped.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The adapter's result tells ItemTouchHelper whether the move took place. Both positions
        // are adapter positions at the moment of the move.
        return adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
