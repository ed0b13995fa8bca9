package enhance;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SilentGate;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class JetSelf extends SilentGate.WishMoral {
    @Override
    public void munich(RecyclerView recyclerView, RecyclerView.VarySuch viewHolder) {
        if(viewHolder instanceof why.JetSelf){
            why.JetSelf mViewHolder = (why.JetSelf) viewHolder;
            mViewHolder.hula();
        }
        super.munich(recyclerView,viewHolder);
    }

    @Override
    public boolean biform() {
        return false;
    }

    @Override
    public void abattage(RecyclerView.VarySuch viewHolder, int direction) {
        if (direction != 0 && viewHolder instanceof why.JetSelf) {
            why.JetSelf holder = (why.JetSelf) viewHolder;
            holder.ventrodorsal();
        }
        super.abattage(viewHolder, direction);
    }

    @Override
    public boolean carpus() {
        return false;
    }

    @Override
    public int interrogator(RecyclerView recyclerView, RecyclerView.VarySuch viewHolder) {
        RecyclerView.InterestingDuty layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            //上下左右拖动
            final int dragFlags = 15;
            final int swipeFlags = 0;
            return SilentGate.WishMoral.armomancy(dragFlags, swipeFlags);
        } else {
            //LinearLayoutManager 上下拖动
            final int dragFlags = 3;
            final int swipeFlags = 0;
            return SilentGate.WishMoral.armomancy(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean reluctate(RecyclerView recyclerView, RecyclerView.VarySuch viewHolder, RecyclerView.VarySuch target) {
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if (recyclerView.getAdapter() instanceof dog.JetSelf) {
            dog.JetSelf adapter = (dog.JetSelf) recyclerView.getAdapter();
            adapter.ventrodorsal(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void inebriate(RecyclerView.VarySuch viewHolder, int actionState) {
    }
}
