package type;

import android.view.View;

/** The list item holder under the name the push settings list uses; it is {@link ItemViewHolder}. */
public class ListViewHolder extends ItemViewHolder {

    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
