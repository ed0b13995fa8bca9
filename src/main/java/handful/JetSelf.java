package handful;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The list divider under the renamed names its callers use; it is {@link DividerDecoration}. */
public class JetSelf extends DividerDecoration {

    public JetSelf(Context context, int orientation) {
        super(context, orientation);
    }

    public void hulda(Drawable drawable) {
        setDrawable(drawable);
    }
}
