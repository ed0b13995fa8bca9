/*
 * A QuickAdapter whose clicks go to its own ItemClickListener field; the interface's default
 * method adapts QuickAdapter's callback shape, so one listener object can be given to either
 * adapter type's setter.
 */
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
        // This override means a listener given to QuickAdapter's setter is not consulted for this
        // adapter's clicks.
        if (itemClickListener != null) itemClickListener.onItemClick(this, view, position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public ItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    /** 也是 {@link QuickAdapter.OnItemClickListener}，所以不写参数类型的 lambda 取这一种 */
    public interface ItemClickListener extends QuickAdapter.OnItemClickListener {
        void onItemClick(BaseListAdapter adapter, View view, int position);

        @Override
        default void onItemClick(QuickAdapter adapter, View view, int position) {
            // The cast holds when a BaseListAdapter dispatched the click; a plain QuickAdapter
            // passing itself would throw ClassCastException.
            onItemClick((BaseListAdapter) adapter, view, position);
        }
    }
}
