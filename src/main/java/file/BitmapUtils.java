/*
 * Several names for loading asset images. decodeBitmap reads through BitmapUtil's Resources path
 * and decodeScaledBitmap scales through AssetImages. The four other Context methods all call
 * AssetImages.loadAssetBitmap, so they give the same result for the same name.
 */
package file;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * assets 图片读取
 */
public class BitmapUtils {

    public static Bitmap decodeBitmap(Resources resources, String fileName) {
        // A failed open or decode here comes back as null after a printed stack trace.
        return BitmapUtil.decode(resources, fileName);
    }

    public static Bitmap decodeResource(Context context, String fileName) {
        return AssetImages.loadAssetBitmap(context, fileName);
    }

    public static Bitmap fromResource(Context context, String fileName) {
        return AssetImages.loadAssetBitmap(context, fileName);
    }

    public static Bitmap loadBitmap(Context context, String fileName) {
        return AssetImages.loadAssetBitmap(context, fileName);
    }

    public static Bitmap load(Context context, String fileName) {
        return AssetImages.loadAssetBitmap(context, fileName);
    }

    public static Bitmap decodeScaledBitmap(Context context, String fileName, int width) {
        return AssetImages.loadScaledBitmap(context, fileName, width);
    }
}
