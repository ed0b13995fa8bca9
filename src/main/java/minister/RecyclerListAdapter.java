package minister;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The single-layout list adapter under the name the push settings list uses; it is {@link QuickAdapter},
 * with {@link #onCreateDefViewHolder} as the hook a subclass overrides to wire an item's views once.
 */
public abstract class RecyclerListAdapter<T, VH extends RecyclerView.ViewHolder> extends QuickAdapter<T, VH> {

    public RecyclerListAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public RecyclerListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateDefViewHolder(parent, viewType);
    }

    public VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
