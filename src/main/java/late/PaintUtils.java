package late;

import android.graphics.Paint;

/** {@link DrawUtils} under the name the y-axis label renderer calls. */
public abstract class PaintUtils extends DrawUtils {

    public static int calcTextHeight(Paint p, String text) {
        return boundsHeight(p, text);
    }
}
