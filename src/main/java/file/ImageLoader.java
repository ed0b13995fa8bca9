/*
 * Two AssetImages loads under other names: decode gives the full bitmap, and drawableOf gives a
 * Drawable scaled by width.
 */
package file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** assets 图片读取（{@link AssetImages}）在部分调用方所用的名字下。 */
public class ImageLoader {

    public static Bitmap decode(Context context, String fileName) {
        return AssetImages.loadAssetBitmap(context, fileName);
    }

    /** 缩放到宽 width 像素 */
    public static Drawable drawableOf(Context context, String fileName, int width) {
        return AssetImages.loadScaledDrawable(context, fileName, width);
    }
}
