/*
 * Loads asset images through AssetImages, either at natural size or scaled by the given width.
 */
package file;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * assets 图片读取
 */
public class BitmapLoader {

    public static Bitmap load(Context context, String fileName) {
        return AssetImages.loadAssetBitmap(context, fileName);
    }

    public static Bitmap load(Context context, String fileName, int width) {
        return AssetImages.loadScaledBitmap(context, fileName, width);
    }
}
