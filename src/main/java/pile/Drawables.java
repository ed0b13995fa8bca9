package pile;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawable loading under the name its callers use; hands on to {@link DrawableUtils}. */
public final class Drawables {

    public static Drawable getDrawable(Context context, int resId) {
        return DrawableUtils.getDrawable(context, resId);
    }
}
