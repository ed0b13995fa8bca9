/*
 * Callback contract for scale, drag and fling gestures carrying focus points, deltas and
 * velocities.
 */
package importance;

public interface JetSelf {
    void onScale(float scaleFactor, float focusX, float focusY);
    void onDrag(float dx, float dy);
    void onFling(float startX, float startY, float velocityX, float velocityY);
}
