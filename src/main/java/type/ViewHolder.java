package type;

import android.view.View;

/** The list item holder under the name its callers use; it is {@link ItemHolder}. */
public class ViewHolder extends ItemViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
