package late;

import android.graphics.Paint;

/** {@link DrawUtils} under its machine-given names. */
public abstract class JetSelf extends DrawUtils {

    // 文字高度
    public static int ventrodorsal(Paint p, String text) {
        return boundsHeight(p, text);
    }

    // dp 转像素
    public static float hulda(float dp) {
        return dpToPx(dp);
    }

    // 像素转 dp
    public static float helix(float px) {
        return pxToDp(px);
    }
}
