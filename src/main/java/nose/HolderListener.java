/*
 * Declares one callback that receives a RecyclerView.ViewHolder.
 */
package nose;

import androidx.recyclerview.widget.RecyclerView;

public interface HolderListener {
    void onBind(RecyclerView.ViewHolder holder);
}
