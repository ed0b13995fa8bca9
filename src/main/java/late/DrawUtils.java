/*
 * Static drawing and gesture helpers for Android views: dp/px conversion, text measuring, rotated
 * text drawing, marker lookup by position, number rounding and fling handling. init(Context)
 * should run first, because it stores the display metrics that dpToPx and pxToDp depend on and
 * sets the velocity cap that cancelIfOpposing uses. drawRotatedText uses the static tmpBounds and
 * tmpFontMetrics as scratch space, so overlapping calls overwrite each other's values.
 */
package late;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

import legacy.BaseEntry;

public abstract class DrawUtils {
    /**
     * Stays null until init gets a non-null context; while null, both dp conversions log and
     * return their input unchanged.
     */
    public static DisplayMetrics sDisplayMetrics;
    public static final int[] EMPTY_INT_ARRAY = {};

    /**
     * Defaults in pixels per second, kept until init replaces them.
     */
    public static int sMinFlingVelocity = 50;
    public static int sMaxFlingVelocity = 8000;

    /**
     * Shared scratch objects reused by drawRotatedText to avoid allocating on every draw.
     */
    public static Rect tmpBounds = new Rect();
    public static Paint.FontMetrics tmpFontMetrics = new Paint.FontMetrics();

    public static float dpToPx(float dp) {
        if (sDisplayMetrics == null) {
            Log.e(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            return dp;
        }

        // 160 dpi is the baseline density, so at 480 dpi the factor is 3 and 10 dp becomes 30 px.
        float density = (float) (sDisplayMetrics.densityDpi / 160.0);
        return dp * density;
    }

    public static float pxToDp(float px) {
        if (sDisplayMetrics == null) {
            Log.e(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            return px;
        }

        float density = (float) (sDisplayMetrics.densityDpi / 160.0);
        return px / density;
    }

    public static int measureWidth(Paint p, String text) {
        // measureText returns the advance width, which includes side bearings, unlike the ink
        // bounds used by measureSize; the cast truncates the fraction.
        return (int)p.measureText(text);
    }

    public static float lineHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        // Ascent is negative, so this subtraction adds the space above and below the baseline.
        return fm.descent - fm.ascent;
    }

    public static float fullLineHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        float lineHeight = fm.ascent - fm.top + fm.bottom;
        return lineHeight;
    }

    public static cite.Size measureSize(Paint p, String text) {
        Rect bounds = new Rect();
        // getTextBounds gives the tight ink box of the glyphs, so the result depends on which
        // characters are drawn.
        p.getTextBounds(text, 0, text.length(), bounds);
        return new cite.Size(bounds.width(), bounds.height());
    }

    public static int boundsHeight(Paint p, String text) {
        Rect bounds = new Rect();
        p.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    public static cite.Size rotatedSize(float width, float height, float rotation) {
        // degrees to radians
        return rotatedSizeRadians(width, height, rotation * 0.017453292F);
    }

    public static cite.Size rotatedSizeRadians(float width, float height, float rotation) {
        // Bounding box of a width by height rectangle rotated about its centre; for example, 10 by
        // 4 at 90 degrees gives about 4 by 10.
        return new cite.Size(
            Math.abs((float) Math.cos(rotation) * width) + Math.abs((float) Math.sin(rotation) * height),
            Math.abs((float) Math.sin(rotation) * width) + Math.abs((float) Math.cos(rotation) * height));
    }

    /*
     * Draw a rotated text.
     *
     * The text has its text anchor at (x,y) and is placed rotated relative to that anchor using
     * instructions given in the PointF pos and angle.
     */
    public static void drawRotatedText(Canvas canvas, String text, float x, float y, Paint p,
            PointF pos, float angle) {
        float lineHeight = p.getFontMetrics(tmpFontMetrics);
        p.getTextBounds(text, 0, text.length(), tmpBounds);
        // Offsets chosen so the glyph ink starts at the anchor x and the top of the ascent sits at
        // the anchor y.
        float textX = 0 - tmpBounds.left;
        float textY = 0 - (tmpFontMetrics.ascent);
        Paint.Align textAlign = p.getTextAlign();
        // The offsets assume left alignment, so the paint's alignment is forced here and restored
        // at the end.
        p.setTextAlign(Paint.Align.LEFT);
        if (angle != 0) {
            // Centres the text on the origin so that rotation about the translated anchor spins it
            // in place.
            textX -= tmpBounds.width() * 0.5;
            textY -= lineHeight * 0.5;
            if (pos.x != 0.5 || pos.y != 0.5) {
                /*
                 * Translate to position the text so that when rotated we
                 * get alignment according to pos.
                 */
                cite.Size requiredSize = DrawUtils.rotatedSize(tmpBounds.width(), lineHeight,
                                                           angle);
                // pos of 0.5 keeps the text centred; for example, with pos.x 0 and a rotated width
                // of 40, x grows by 20 and the box's left edge lands on the anchor.
                x -= requiredSize.width * (pos.x - 0.5f);
                y -= requiredSize.height * (pos.y - 0.5f);
            }
            canvas.save();
            canvas.translate(x, y);
            canvas.rotate(angle);
            canvas.drawText(text, textX, textY, p);
            canvas.restore();

        } else {
            if (pos.x != 0 || pos.y != 0) {
                // Here pos is a fraction of the text box: (0,0) puts its top-left at the anchor
                // and (1,1) its bottom-right; with a width of 40, pos.x 0.5 moves the text 20 left
                // and centres it.
                textX -= tmpBounds.width() * pos.x;
                textY -= lineHeight * pos.y;
            }
            canvas.drawText(text, x + textX, y + textY, p);
        }
        p.setTextAlign(textAlign);
    }

    /**
     * The annotation suppresses the lint check on the minimum API level for
     * postInvalidateOnAnimation.
     */
    @SuppressLint("NewApi")
    public static void postInvalidate(View v) {
        v.postInvalidateOnAnimation();
    }

    public static boolean isNullOrPrimary(both.Component c) {
        if (c == null) {
            return true;
        }
        if (c instanceof vacation.PrimaryComponent) {
            return true;
        }

        return false;
    }

    public static int sdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static void init(Context context) {
        if (context == null) {
            // Without a context, the unscaled framework defaults are used and sDisplayMetrics is
            // left unchanged.
            sMinFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
            sMaxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            Log.e(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            return;
        }

        ViewConfiguration vc = ViewConfiguration.get(context);
        sMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        sMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();

        DrawUtils.sDisplayMetrics = context.getResources().getDisplayMetrics();
    }

    public static int getMinFlingVelocity() {
        return sMinFlingVelocity;
    }

    public static int getMaxFlingVelocity() {
        return sMaxFlingVelocity;
    }

    public static float minDistance(List<strength.Marker> strengths, float position,
            BaseEntry.Axis orientation) {
        // Stays Float.MAX_VALUE when the list is empty or no marker has the given axis; axes are
        // compared by reference.
        float result = Float.MAX_VALUE;
        for (int i = 0; i < strengths.size(); ++i) {
            strength.Marker s = strengths.get(i);
            if (s.gameObject.getAxis() != orientation) {
                continue;
            }
            float distance = Math.abs(s.position - position);
            if (distance < result) {
                result = distance;
            }
        }
        return result;
    }

    public static strength.Marker closest(List<strength.Marker> strengths, float position,
                                      BaseEntry.Axis orientation) {
        float result = Float.MAX_VALUE;
        strength.Marker found = null;
        for (int i = 0; i < strengths.size(); ++i) {
            strength.Marker s = strengths.get(i);
            // A null orientation disables filtering; with strict less-than, the first of two
            // equally near markers wins. For positions 2, 5 and 9, a query at 6 gives distances 4,
            // 1 and 3 and returns the marker at 5.
            if (orientation != null && s.gameObject.getAxis() != orientation) {
                continue;
            }
            float distance = Math.abs(s.position - position);
            if (distance < result) {
                result = distance;
                found = s;
            }
        }
        return found;
    }

    public static double nextUp(double d) {
        if (d == Double.POSITIVE_INFINITY) {
            return d;
        } else {
            // Adding 0.0 turns -0.0 into +0.0, so the bit step below moves from zero to the
            // smallest positive value.
            d += 0.0;
            // For positive values one more in the raw bits is the next larger double, and for
            // negative values one less shrinks the magnitude, which also moves upward.
            return Double.longBitsToDouble(Double.doubleToRawLongBits(d) +
                ((d >= 0.0) ? 1 : -1));
        }
    }

    /**
     * Calculate the number of decimal places we are accurate to for representing
     * the value x.
     */
    public static int decimalPlaces(float x) {
        float y = roundToSignificant(x);
        // For 0.5, y is 0.5, minus log10 gives about 0.301, the ceiling is 1, and the result is 3.
        return (int)Math.ceil(-Math.log10(y)) + 2;
    }

    public static float roundToSignificant(double x) {
        // Rounds to one significant digit: for 0.0123, log10 is about -1.91, d is -1, the
        // magnitude is 100, and 1.23 rounds to 1, giving about 0.01.
        float d = (float)Math.ceil((float) Math.log10(x < 0 ? -x : x));
        int power = 1 - (int)d;
        float magnitude = (float)Math.pow(10, power);
        return Math.round(x * magnitude) / magnitude;
    }

    public static int[] toIntArray(List<Integer> l) {
        int[] result = new int[l.size()];
        for (int i = 0; i < result.length; ++i) {
            // Each element is unboxed, so a null entry throws NullPointerException.
            result[i] = l.get(i);
        }

        return result;
    }

    public static String[] toStringArray(List<String> l) {
        String[] result = new String[l.size()];
        for (int i = 0; i < result.length; ++i) {
            result[i] = l.get(i);
        }

        return result;
    }

    public static void cancelIfOpposing(MotionEvent e, VelocityTracker tracker) {
        // Velocities are in pixels per second, capped at sMaxFlingVelocity.
        tracker.computeCurrentVelocity(1000, sMaxFlingVelocity);
        int pointerIndex = e.getActionIndex();
        int id = e.getPointerId(pointerIndex);
        float vX = tracker.getXVelocity(id);
        float vY = tracker.getYVelocity(id);
        int pointerCount = e.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            if (i == pointerIndex) {
                continue;
            }
            int otherId = e.getPointerId(i);
            // A negative dot product means the other pointer moves more than 90 degrees away from
            // the acting pointer's direction; for example, (100, 0) against (-50, 10) gives -5000,
            // so tracking is cleared.
            if ((tracker.getXVelocity(otherId) * vX
                + tracker.getYVelocity(otherId) * vY) < 0) {
                tracker.clear();
                return;
            }
        }
    }
}
