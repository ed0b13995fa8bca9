package minister;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** {@link QuickAdapter} whose rows can be selected; the row that is selected is told to the listener. */
public abstract class SelectableAdapter<T, VH extends RecyclerView.ViewHolder> extends QuickAdapter<T, VH> {

    public OnItemSelectListener listener;

    public SelectableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public OnItemSelectListener getListener() {
        return listener;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(SelectableAdapter adapter, View view, int position);
    }
}
