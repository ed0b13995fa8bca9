package handful;

import android.content.Context;

/** The list divider under the name the push settings list uses; it is {@link DividerDecoration}. */
public class ListDivider extends DividerDecoration {

    public ListDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
