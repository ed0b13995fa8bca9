package type;

import android.view.View;

/** The list item holder under the name the message centre uses; it is {@link ItemHolder}. */
public class QuickViewHolder extends ItemViewHolder {

    public QuickViewHolder(View itemView) {
        super(itemView);
    }
}
