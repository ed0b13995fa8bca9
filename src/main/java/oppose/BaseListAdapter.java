package oppose;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** The list adapter base under the name its subclasses use; it is {@link BaseRecyclerAdapter}. */
public abstract class BaseListAdapter extends BaseRecyclerAdapter {

    public BaseListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }
}
