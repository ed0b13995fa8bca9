/*
 * Draws a drawable inside a text span and chooses its vertical position in the line. By default
 * the drawable's bottom sits on the line bottom; when verticalAlign is set it can move to the
 * centre or the top, and otherwise ALIGN_BASELINE raises it onto the text baseline. getDrawable
 * supplies the image, either the drawable field or one loaded from drawableResId.
 */
package rather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.view.Gravity;

public class CenteredImageSpan extends DynamicDrawableSpan {
    public Context context;
    public Drawable drawable;
    public int drawableResId;
    public boolean verticalAlign;
    public int gravity;
    public int alignment;

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        // The save and restore pair keeps the translate from shifting anything drawn after this
        // span.
        canvas.save();

        // Puts the drawable's bottom on the line bottom. For example, bottom 40 and bounds bottom
        // 30 give transY 10.
        int transY = bottom - b.getBounds().bottom;
        // A vertical gravity other than CENTER_VERTICAL or TOP keeps the bottom offset.
        if (verticalAlign && Gravity.isVertical(gravity)) {
            switch (gravity) {
                case Gravity.CENTER_VERTICAL:
                    // For example, top 0, bottom 40 and height 20 give (40 - 0 - 20) / 2 = 10.
                    transY = (bottom - top - b.getBounds().height()) / 2;
                    break;
                case Gravity.TOP:
                    transY = 0;
                    break;
            }
        } else if (alignment == ALIGN_BASELINE) {
            // Subtracting the font descent lifts the drawable's bottom from the line bottom up to
            // the baseline.
            transY -= paint.getFontMetricsInt().descent;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = null;
        if (this.drawable != null) {
            // A drawable set directly is returned with its bounds left unchanged.
            drawable = this.drawable;
        } else {
            try {
                // The resource is loaded again on each call and sized to its intrinsic width and
                // height. If the lookup throws, the exception is swallowed and null is returned.
                drawable = context.getResources().getDrawable(drawableResId);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            } catch (Exception e) {
            }
        }
        return drawable;
    }
}
