package pile;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawable look-up under the name its callers use; it is {@link ResourceUtils}. */
public final class ResUtils {

    private ResUtils() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ResourceUtils.getDrawable(context, resId);
    }
}
