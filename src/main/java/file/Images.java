/*
 * loadBitmap and load are interchangeable: both return JetSelf.hula's bitmap, which
 * AssetImages.loadAssetBitmap produces.
 */
package file;

import android.content.Context;
import android.graphics.Bitmap;

/** assets 图片读取，在调用方所用的名字下；交给 {@link JetSelf} */
public class Images {

    public static Bitmap loadBitmap(Context context, String fileName) {
        return JetSelf.hula(context, fileName);
    }

    public static Bitmap load(Context context, String fileName) {
        return JetSelf.hula(context, fileName);
    }
}
