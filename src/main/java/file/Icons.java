/*
 * Exposes JetSelf.hula as bankIcon, so bank icons load like any other asset bitmap.
 */
package file;

import android.content.Context;
import android.graphics.Bitmap;

/** assets 图片读取，在银行列表所用的名字下；交给 {@link JetSelf} */
public class Icons {

    public static Bitmap bankIcon(Context context, String fileName) {
        return JetSelf.hula(context, fileName);
    }
}
