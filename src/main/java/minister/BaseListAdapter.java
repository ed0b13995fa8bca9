package minister;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** {@link QuickAdapter} with the click listener type its callers use. */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends QuickAdapter<T, VH> {

    public ItemClickListener itemClickListener;

    public BaseListAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void dispatchItemClick(View view, int position) {
        if (itemClickListener != null) itemClickListener.onItemClick(this, view, position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public ItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(BaseListAdapter adapter, View view, int position);
    }
}
