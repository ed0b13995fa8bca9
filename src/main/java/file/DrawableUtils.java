/*
 * Loads asset images as Drawables through AssetImages; getScaledDrawable and createDrawable make
 * the same call, scaling by the given width.
 */
package file;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * assets 图片读取为 Drawable
 */
public class DrawableUtils {

    public static Drawable getDrawable(Context context, String fileName) {
        return AssetImages.loadDrawable(context, fileName);
    }

    public static Drawable getScaledDrawable(Context context, String fileName, int width) {
        return AssetImages.loadScaledDrawable(context, fileName, width);
    }

    public static Drawable createDrawable(Context context, String fileName, int width) {
        return AssetImages.loadScaledDrawable(context, fileName, width);
    }
}
