/*
 * Keeps the chart's size, its content rectangle, and the touch matrix that carries zoom and pan.
 * Offsets are not stored: they are derived from contentRect and the chart size, which is why
 * setChartDimens reads them before the size changes and applies them again after. zoom, zoomIn,
 * zoomOut and fitScreen build a candidate matrix without touching matrixTouch. refresh adopts that
 * matrix only after limitTransAndScale clamps its scale to the limits and its translation to the
 * content bounds, and the getters report those clamped values.
 */
package against;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

/**
 * 图表的可视区域：内容矩形（去掉四周留白后画数据的区域）与触摸矩阵（缩放、平移）。
 * 数值到像素的换算先经 {@link million.Transformer} 的数值矩阵，再经这里的触摸矩阵。
 */
public class ViewPortHandler implements ChartViewport, ChartViewPort, ViewPort, ChartView, AnimationHost, Transformer {

    /**
     * This one object is mutated in place and getMatrixTouch returns it, so holders of it see
     * later changes.
     */
    public final Matrix matrixTouch = new Matrix();

    /**
     * It stays all zero until restrainViewPort runs.
     */
    public RectF contentRect = new RectF();

    /**
     * Zero until setChartDimens runs; hasChartDimens needs both above zero.
     */
    public float chartWidth = 0f;
    public float chartHeight = 0f;

    /**
     * The setters keep the minimums at 1 or more; Float.MAX_VALUE as a maximum means no limit.
     */
    public float minScaleY = 1f;
    public float maxScaleY = Float.MAX_VALUE;
    public float minScaleX = 1f;
    public float maxScaleX = Float.MAX_VALUE;

    /**
     * Last clamped values written by limitTransAndScale, not the raw matrix entries.
     */
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float transX = 0f;
    public float transY = 0f;

    /** 拖动到边缘之外允许的额外距离 */
    public float transOffsetX = 0f;
    /**
     * Pixels, converted from dp by setDragOffsetY.
     */
    public float transOffsetY = 0f;

    /**
     * Scratch array reused by every limitTransAndScale call.
     */
    public final float[] matrixBuffer = new float[9];

    public void setChartDimens(float width, float height) {
        // The offsets are derived from the old size, so they must be read first: width 1000 with
        // right edge 950 gives offsetRight 50, and a new width of 800 puts the right edge at 750.
        float offsetLeft = offsetLeft();
        float offsetTop = offsetTop();
        float offsetRight = offsetRight();
        float offsetBottom = offsetBottom();

        chartHeight = height;
        chartWidth = width;

        restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public boolean hasChartDimens() {
        return chartHeight > 0 && chartWidth > 0;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        // Chart 1000x600 with offsets 40, 20, 10, 30 gives the rect (40, 20, 990, 570); chartWidth
        // and chartHeight must already be set.
        contentRect.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
    }

    public float offsetLeft() {
        return contentRect.left;
    }

    public float offsetRight() {
        return chartWidth - contentRect.right;
    }

    public float offsetTop() {
        return contentRect.top;
    }

    public float offsetBottom() {
        return chartHeight - contentRect.bottom;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float contentHeight() {
        return contentRect.height();
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public PointF getContentCenter() {
        // A new PointF is made on each call.
        return new PointF(contentRect.centerX(), contentRect.centerY());
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    // the same values under the getter names some renderers use

    public float getOffsetLeft() {
        return offsetLeft();
    }

    public float getOffsetRight() {
        return offsetRight();
    }

    public float getOffsetTop() {
        return offsetTop();
    }

    public float getOffsetBottom() {
        return offsetBottom();
    }

    public float getContentLeft() {
        return contentLeft();
    }

    public float getContentRight() {
        return contentRight();
    }

    public float getContentTop() {
        return contentTop();
    }

    public float getContentBottom() {
        return contentBottom();
    }

    public float getContentWidth() {
        return contentWidth();
    }

    public float getContentHeight() {
        return contentHeight();
    }

    /** 在当前触摸矩阵上以 (x, y) 为中心缩放，返回新矩阵 */
    public Matrix zoom(float scaleX, float scaleY, float x, float y) {
        // Works on a copy so matrixTouch is unchanged until refresh; scaling about (x, y) keeps
        // that point fixed on screen.
        Matrix save = new Matrix();
        save.set(matrixTouch);
        save.postScale(scaleX, scaleY, x, y);
        return save;
    }

    public Matrix zoomIn(float x, float y) {
        // 1.4 in and 0.7 out do not cancel: one of each leaves scale 0.98.
        return zoom(1.4f, 1.4f, x, y);
    }

    public Matrix zoomOut(float x, float y) {
        return zoom(0.7f, 0.7f, x, y);
    }

    public Matrix fitScreen() {
        // The minimums are set directly, so nothing is clamped again here; the returned matrix has
        // scale 1 and zero translation and keeps its other entries.
        minScaleX = 1f;
        minScaleY = 1f;
        Matrix save = new Matrix();
        save.set(matrixTouch);
        float[] vals = new float[9];
        save.getValues(vals);
        vals[Matrix.MTRANS_X] = 0f;
        vals[Matrix.MTRANS_Y] = 0f;
        vals[Matrix.MSCALE_X] = 1f;
        vals[Matrix.MSCALE_Y] = 1f;
        save.setValues(vals);
        return save;
    }

    /** 平移使给定像素点落在内容区左上角 */
    public void centerViewPort(float[] pts, View view) {
        Matrix save = new Matrix();
        save.set(matrixTouch);
        // Point (300, 200) with offsets 40 and 20 gives a translation of (-260, -180), which moves
        // the point to (40, 20).
        float x = pts[0] - offsetLeft();
        float y = pts[1] - offsetTop();
        save.postTranslate(-x, -y);
        // This passes through refresh, so translation limits can stop the point short of the
        // corner.
        refresh(save, view, true);
    }

    /** 采用新的触摸矩阵（先限制在允许的缩放、平移范围内），需要时重绘视图 */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // The clamped result is copied back into newMatrix, so the caller's own matrix, which is
        // also returned, matches what was applied.
        matrixTouch.set(newMatrix);
        limitTransAndScale(matrixTouch, contentRect);
        if (invalidate && chart != null) {
            chart.invalidate();
        }
        newMatrix.set(matrixTouch);
        return newMatrix;
    }

    /** 同上，图表以手势监听所见的样子给出 */
    public Matrix refresh(Matrix newMatrix, illness.technical.loose.cluster.ChartView chart, boolean invalidate) {
        // A chart that is not a View still updates the matrix but cannot be invalidated.
        return refresh(newMatrix, chart instanceof View ? (View) chart : null, invalidate);
    }

    public void limitTransAndScale(Matrix matrix, RectF content) {
        matrix.getValues(matrixBuffer);

        float curTransX = matrixBuffer[Matrix.MTRANS_X];
        float curScaleX = matrixBuffer[Matrix.MSCALE_X];
        float curTransY = matrixBuffer[Matrix.MTRANS_Y];
        float curScaleY = matrixBuffer[Matrix.MSCALE_Y];

        // Scale is clamped into [min, max]: 0.5 with a minimum of 1 becomes 1.
        scaleX = Math.min(Math.max(minScaleX, curScaleX), maxScaleX);
        scaleY = Math.min(Math.max(minScaleY, curScaleY), maxScaleY);

        float width = 0f;
        float height = 0f;
        // With no content rect, width and height stay 0 and translation may only move within the
        // drag offsets.
        if (content != null) {
            width = content.width();
            height = content.height();
        }

        // Content width 900 at scaleX 2 gives -900, so transX stays within [-900 - transOffsetX,
        // transOffsetX]: -1200 becomes -900 when there is no offset.
        float maxTransX = -width * (scaleX - 1f);
        transX = Math.min(Math.max(curTransX, maxTransX - transOffsetX), transOffsetX);

        // Height 500 at scaleY 2 gives 500, so transY stays within [-transOffsetY, 500 +
        // transOffsetY].
        float maxTransY = height * (scaleY - 1f);
        transY = Math.max(Math.min(curTransY, maxTransY + transOffsetY), -transOffsetY);

        // Only these four entries are rewritten; the rest of the matrix keeps its values.
        matrixBuffer[Matrix.MTRANS_X] = transX;
        matrixBuffer[Matrix.MSCALE_X] = scaleX;
        matrixBuffer[Matrix.MTRANS_Y] = transY;
        matrixBuffer[Matrix.MSCALE_Y] = scaleY;

        matrix.setValues(matrixBuffer);
    }

    public void setMinimumScaleX(float xScale) {
        // Below 1 is raised to 1, so the view can never zoom out past the full content.
        if (xScale < 1f) xScale = 1f;
        minScaleX = xScale;
        limitTransAndScale(matrixTouch, contentRect);
    }

    public void setMaximumScaleX(float xScale) {
        // Zero means no limit.
        if (xScale == 0f) xScale = Float.MAX_VALUE;
        maxScaleX = xScale;
        limitTransAndScale(matrixTouch, contentRect);
    }

    public void setMinimumScaleY(float yScale) {
        if (yScale < 1f) yScale = 1f;
        minScaleY = yScale;
        limitTransAndScale(matrixTouch, contentRect);
    }

    public void setMaximumScaleY(float yScale) {
        if (yScale == 0f) yScale = Float.MAX_VALUE;
        maxScaleY = yScale;
        limitTransAndScale(matrixTouch, contentRect);
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    public boolean isInBoundsY(float y) {
        return isInBoundsTop(y) && isInBoundsBottom(y);
    }

    public boolean isInBounds(float x, float y) {
        return isInBoundsX(x) && isInBoundsY(y);
    }

    public boolean isInBoundsLeft(float x) {
        // One pixel of slack: with left edge 40, x = 39.5 passes, since 40 <= 40.5.
        return contentRect.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        // x is cut toward zero to two decimals and given one pixel of slack: right edge 990 and x
        // = 991.009 become 991.0, and 990 >= 990 passes.
        x = (float) ((int) (x * 100.f)) / 100.f;
        return contentRect.right >= x - 1;
    }

    public boolean isInBoundsTop(float y) {
        return contentRect.top <= y;
    }

    public boolean isInBoundsBottom(float y) {
        // The same two-decimal cut as on the right, but with no slack.
        y = (float) ((int) (y * 100.f)) / 100.f;
        return contentRect.bottom >= y;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getTransX() {
        return transX;
    }

    public float getTransY() {
        return transY;
    }

    public boolean isFullyZoomedOut() {
        return isFullyZoomedOutX() && isFullyZoomedOutY();
    }

    public boolean isFullyZoomedOutY() {
        // True only while scaleY is not above the minimum and the minimum is 1; after the minimum
        // is raised to 2 this stays false even at scale 2.
        return !(scaleY > minScaleY || minScaleY > 1f);
    }

    public boolean isFullyZoomedOutX() {
        return !(scaleX > minScaleX || minScaleX > 1f);
    }

    public void setDragOffsetX(float offset) {
        // Stored in pixels, converted by late.DrawUtils.dpToPx.
        transOffsetX = late.DrawUtils.dpToPx(offset);
    }

    public void setDragOffsetY(float offset) {
        transOffsetY = late.DrawUtils.dpToPx(offset);
    }

    public boolean hasNoDragOffset() {
        // Negative offsets count as no offset.
        return transOffsetX <= 0 && transOffsetY <= 0;
    }

    public boolean canZoomOutMoreX() {
        // Compares the clamped fields, which only limitTransAndScale updates.
        return scaleX > minScaleX;
    }

    public boolean canZoomInMoreX() {
        return scaleX < maxScaleX;
    }
}
