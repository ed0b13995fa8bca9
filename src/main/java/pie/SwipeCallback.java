/*
 * Drives RecyclerView drag and swipe through ItemTouchHelper and forwards the results to an
 * ItemMoveListener. Neither gesture starts from touch alone, so drags and swipes have to be
 * started from code. getMovementFlags allows four-way drag on grids and vertical drag plus
 * horizontal swipe on linear lists. onMove allows a drop only between items of the same view type,
 * and then onMoved reports the move to the listener. During a swipe, onChildDraw fades the item
 * out, and clearView restores its alpha and notifies DragStateHolder rows.
 */
package pie;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import communication.DragStateHolder;
import communication.ItemMoveListener;

/**
 * RecyclerView的手势接口实现类
 */

public class SwipeCallback extends ItemTouchHelper.Callback
{
    public final ItemMoveListener adapter;

    public SwipeCallback(ItemMoveListener adapter){
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press drag off, a drag begins only when ItemTouchHelper.startDrag is called.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipes likewise begin only through ItemTouchHelper.startSwipe, even though linear lists
        // declare swipe directions.
        return false;
    }

    // 需要触发拖拽的移动方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Grid items can be dragged in all four directions but have no swipe directions (0).
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        // 线性布局  上、下
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    // 处理拖拽
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        // 同类型的项之间允许拖拽
        return viewHolder.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Tells the listener which adapter position was swiped away, so it can remove that item.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only non-idle states (drag or swipe starting) notify the holder; the end of a gesture is
        // handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof DragStateHolder) {
                DragStateHolder itemViewHolder = (DragStateHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Resets the alpha that onChildDraw lowered during a swipe, so a reused view does not stay
        // faded.
        viewHolder.itemView.setAlpha(1.0f);

        if (viewHolder instanceof DragStateHolder) {
            DragStateHolder itemViewHolder = (DragStateHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder target, int to, int x, int y) {
        super.onMoved(recyclerView, viewHolder, from, target, to, x, y);

        // Called only after onMove returned true; it passes the from and to positions so the
        // listener can reorder its data.
        adapter.onItemMove(from, to);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drags and other states use the default drawing.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
