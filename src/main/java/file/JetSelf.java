/*
 * Static entry points onto AssetImages: hula returns a bitmap, hulda a Drawable and munich a
 * bitmap scaled by width. Icons and Images both load through hula.
 */
package file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * assets 图片读取
 */
public class JetSelf {

    public static Bitmap hula(Context context, String fileName) {
        return AssetImages.loadAssetBitmap(context, fileName);
    }

    public static Drawable hulda(Context context, String fileName) {
        return AssetImages.loadDrawable(context, fileName);
    }

    public static Bitmap munich(Context context, String fileName, int width) {
        return AssetImages.loadScaledBitmap(context, fileName, width);
    }
}
