package nose;

import androidx.recyclerview.widget.RecyclerView;

/** Starts dragging an item of a list, from its drag handle. */
public interface DragStarter {

    void startDrag(RecyclerView.ViewHolder holder);
}
