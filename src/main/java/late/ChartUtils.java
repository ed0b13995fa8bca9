/*
 * Static aliases that forward unchanged to DrawUtils. Two pairs share one target: measureTextWidth
 * and calcTextWidth both call measureWidth, and measureTextHeight and textHeight both call
 * boundsHeight. getLineHeight and getLineSpacing use different measures.
 */
package late;

import android.graphics.Paint;

/** {@link DrawUtils} under the names the renderers and axes call. */
public abstract class ChartUtils extends DrawUtils {

    public static float getLineHeight(Paint p) {
        return lineHeight(p);
    }

    public static float getLineSpacing(Paint p) {
        return fullLineHeight(p);
    }

    public static int measureTextHeight(Paint p, String text) {
        return boundsHeight(p, text);
    }

    public static int measureTextWidth(Paint p, String text) {
        return measureWidth(p, text);
    }

    public static int calcTextWidth(Paint p, String text) {
        return measureWidth(p, text);
    }

    public static int textHeight(Paint p, String text) {
        return boundsHeight(p, text);
    }

    public static cite.Size textSize(Paint p, String text) {
        return measureSize(p, text);
    }
}
