/*
 * Lets RecyclerView items be reordered by dragging only. Swipe and long-press dragging are both
 * switched off, so a drag starts only when ItemTouchHelper.startDrag is called for a holder.
 * getMovementFlags picks the allowed directions from the layout manager. onMove hands the source
 * and target positions to a dog.JetSelf adapter, and clearView tells a why.JetSelf holder that the
 * gesture has ended.
 */
package enhance;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class JetSelf extends ItemTouchHelper.Callback {
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs once the gesture ends and the view is released; holders of any other type go
        // straight to the base class.
        if(viewHolder instanceof why.JetSelf){
            why.JetSelf mViewHolder = (why.JetSelf) viewHolder;
            mViewHolder.hula();
        }
        // The base call resets the translation ItemTouchHelper applied during the gesture, so it
        // still has to run after hula.
        super.clearView(recyclerView,viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (direction != 0 && viewHolder instanceof why.JetSelf) {
            why.JetSelf holder = (why.JetSelf) viewHolder;
            holder.ventrodorsal();
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grids get drag flags 15 (UP 1 | DOWN 2 | LEFT 4 | RIGHT 8), so items move in all four
        // directions; every other layout manager gets 3 (UP | DOWN). Swipe flags are 0 in both
        // cases.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            //上下左右拖动
            final int dragFlags = 15;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            //LinearLayoutManager 上下拖动
            final int dragFlags = 3;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Items of different view types never swap, and no move is reported to the adapter.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if (recyclerView.getAdapter() instanceof dog.JetSelf) {
            dog.JetSelf adapter = (dog.JetSelf) recyclerView.getAdapter();
            adapter.ventrodorsal(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        // True is returned even when the adapter is not a dog.JetSelf, so the helper treats the
        // move as done although no adapter was told.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    }
}
