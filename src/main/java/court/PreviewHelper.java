/*
 * showText reorders its arguments into JetSelf.shareText's text-then-title order. showImage passes
 * only the bitmap and the title.
 */
package court;

import android.content.Context;
import android.graphics.Bitmap;

/** 分享文字或图片（{@link JetSelf}）在网页命令所用的名字下 */
public class PreviewHelper {

    public static void showText(Context context, String title, String text) {
        JetSelf.shareText(context, text, title);
    }

    public static void showImage(Context context, Bitmap bitmap, String title, String text) {
        JetSelf.shareBitmap(context, bitmap, title);
    }
}
