package nose;

import androidx.recyclerview.widget.RecyclerView;

/** {@link DragStarter} under the name the page that holds the list implements. */
public interface OnStartDragListener extends DragStarter {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    @Override
    default void startDrag(RecyclerView.ViewHolder holder) {
        onStartDrag(holder);
    }
}
