/*
 * Narrows BaseListAdapter's listener once more, so handlers receive an ItemAdapter; clicks still
 * pass through BaseListAdapter's dispatch and the default bridge below.
 */
package minister;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** {@link BaseListAdapter} with the click listener type some callers use. */
public abstract class ItemAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseListAdapter<T, VH> {

    public ItemAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public interface ItemClickListener extends BaseListAdapter.ItemClickListener {
        void onItemClick(ItemAdapter adapter, View view, int position);

        @Override
        default void onItemClick(BaseListAdapter adapter, View view, int position) {
            // The cast holds only for clicks dispatched by an ItemAdapter.
            onItemClick((ItemAdapter) adapter, view, position);
        }
    }
}
