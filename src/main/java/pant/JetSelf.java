/*
 * Turns dp and sp sizes into whole pixels through the context's display metrics, rounding by
 * adding 0.5 before the int cast truncates.
 */
package pant;

import android.content.Context;
import android.util.TypedValue;

/** dp and sp to pixels. */
public final class JetSelf {

    public static int ventrodorsal(Context context, float dp) {
        // For example, 10 dp at density 1.5 gives 15.0 + 0.5, which truncates to 15.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int hula(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
