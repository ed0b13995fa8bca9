/*
 * Builds a cubic Bezier PathInterpolator from control points (x1, y1) and (x2, y2).
 */
package championship;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class JetSelf {

    public static Interpolator pathInterpolator(float x1, float y1, float x2, float y2) {
        return new PathInterpolator(x1, y1, x2, y2);
    }

}
