/*
 * Static pass-throughs to androidx DrawableCompat: wrap a drawable for tinting, then set its tint
 * list or its tint mode.
 */
package claim;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** 图标着色（androidx {@link DrawableCompat}）在改名后的调用方所用的名字下：包一层可着色的图标、设色、设着色方式 */
public class JetSelf {

    /**
     * Tint the returned drawable, not the argument, because on older platforms DrawableCompat
     * applies the tint only to the wrapper.
     */
    public static Drawable carpus(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    public static void biedermeier(Drawable drawable, ColorStateList tint) {
        DrawableCompat.setTintList(drawable, tint);
    }

    public static void elaboration(Drawable drawable, PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(drawable, mode);
    }
}
