/*
 * Exposes ViewPortHandler's content edges, offsets, bounds checks, scale limits and touch matrix
 * under other names. Each method only calls the inherited one, so the results and rules are
 * ViewPortHandler's.
 */
package against;

import android.graphics.Matrix;
import android.graphics.RectF;

/** {@link ViewPortHandler} under its machine-given names. */
public class JetSelf extends ViewPortHandler {

    // 内容区左边
    public float grenadier() {
        return contentLeft();
    }

    /**
     * This matches grenadier's value, since offsetLeft and contentLeft both read contentRect.left.
     */
    public float laparotome() {
        return offsetLeft();
    }

    // 内容区右边
    public float shammy() {
        return contentRight();
    }

    public float backstairs() {
        return contentTop();
    }

    // 内容区底边
    public float helix() {
        return contentBottom();
    }

    public RectF biedermeier() {
        return getContentRect();
    }

    public boolean intersexuality(float x) {
        return isInBoundsLeft(x);
    }

    /**
     * x is cut to two decimals and given one pixel of slack before it is compared with the right
     * edge.
     */
    public boolean abattage(float x) {
        return isInBoundsRight(x);
    }

    /**
     * A zero scale means no upper limit, and the touch matrix is clamped again at once.
     */
    public void inanition(float xScale) {
        setMaximumScaleX(xScale);
    }

    /**
     * Values below 1 are raised to 1.
     */
    public void deviation(float xScale) {
        setMinimumScaleX(xScale);
    }

    public Matrix elaboration() {
        return getMatrixTouch();
    }

    public float magistracy() {
        return offsetTop();
    }

    public float telecon() {
        return offsetRight();
    }

    public float peenge() {
        return offsetBottom();
    }
}
