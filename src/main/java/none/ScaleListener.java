package none;

/**
 * Callback/listener for notification of changes in scale.
 */
public interface ScaleListener {
    void onScaleChange(float newScale, float focusX, float focusY);
}
