package dining;

public interface GestureListener {

    /**
     * 照片拖动方法
     * @param dx
     * @param dy
     */
    void onDrag(float dx, float dy);

    /**
     * 照片抛动的方法
     * @param startX
     * @param startY
     * @param velocityX
     * @param velocityY
     */
    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    /**
     * 照片缩放的方法
     * @param scaleFactor
     * @param focusX
     * @param focusY
     */
    void onScale(float scaleFactor, float focusX, float focusY);
}
