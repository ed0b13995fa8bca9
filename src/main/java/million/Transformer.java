/*
 * Converts chart values to pixels and back through three matrices applied in a fixed order.
 * valueMatrix maps the axis ranges onto the content area, the viewport's touch matrix adds zoom
 * and pan, and offsetMatrix moves the result to where the content area sits. Until
 * prepareMatrixValuePx and prepareOffsetMatrix are called, both own matrices are identity, so they
 * must be prepared again whenever the ranges or the viewport change. Point, path and rect
 * conversions all use this order, and pixelsToValue undoes it in reverse.
 */
package million;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

/**
 * 数值与像素的换算：数值矩阵（按坐标轴范围缩放到内容区）、视口的触摸矩阵、偏移矩阵（内容区位置），依次作用。
 */
public class Transformer implements ChartTransformer, ValueInterpolator {

    public Matrix valueMatrix = new Matrix();

    public Matrix offsetMatrix = new Matrix();

    public against.ViewPortHandler viewport;

    public Transformer(against.ChartViewport viewPortHandler) {
        this.viewport = (against.ViewPortHandler) viewPortHandler;
    }

    /** x 从 xChartMin 起跨 deltaX，y 从 yChartMin 起跨 deltaY，铺满内容区 */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        // Gives pixels per value unit: for example, a content width of 300 over deltaX 60 gives
        // scaleX 5.
        float scaleX = viewport.contentWidth() / deltaX;
        float scaleY = viewport.contentHeight() / deltaY;

        // A zero range gives an infinite or NaN scale. It is set to 0 here, so every point
        // collapses onto the range start instead of becoming an infinite coordinate.
        if (Float.isInfinite(scaleX) || Float.isNaN(scaleX)) {
            scaleX = 0;
        }
        if (Float.isInfinite(scaleY) || Float.isNaN(scaleY)) {
            scaleY = 0;
        }

        valueMatrix.reset();
        // The translation comes first, so xChartMin and yChartMin land at 0. The negative y scale
        // then makes larger values go up. For example, yChartMin + 10 with scaleY 5 maps to -50,
        // above the baseline that offsetMatrix adds.
        valueMatrix.postTranslate(-xChartMin, -yChartMin);
        valueMatrix.postScale(scaleX, -scaleY);
    }

    public void prepareOffsetMatrix(boolean inverted) {
        offsetMatrix.reset();
        if (!inverted) {
            // Places the origin at the content area's bottom-left, at chart height minus the
            // bottom offset.
            offsetMatrix.postTranslate(viewport.offsetLeft(), viewport.getChartHeight() - viewport.offsetBottom());
        } else {
            // After translating by minus the top offset, the y flip gives y = offsetTop +
            // scaleY·(v − yChartMin), so values grow downward from the content top.
            offsetMatrix.setTranslate(viewport.offsetLeft(), -viewport.offsetTop());
            offsetMatrix.postScale(1.0f, -1.0f);
        }
    }

    /** 数值点（x0, y0, x1, y1, …）原地换算为像素 */
    public void pointValuesToPixel(float[] pts) {
        valueMatrix.mapPoints(pts);
        viewport.getMatrixTouch().mapPoints(pts);
        offsetMatrix.mapPoints(pts);
    }

    /** 像素点原地换算回数值 */
    public void pixelsToValue(float[] pixels) {
        // Inverts the three steps in reverse order (offset, then touch, then value), each undoing
        // one step of pointValuesToPixel.
        Matrix tmp = new Matrix();
        offsetMatrix.invert(tmp);
        tmp.mapPoints(pixels);
        viewport.getMatrixTouch().invert(tmp);
        tmp.mapPoints(pixels);
        valueMatrix.invert(tmp);
        tmp.mapPoints(pixels);
    }

    public void pathValueToPixel(Path path) {
        path.transform(valueMatrix);
        path.transform(viewport.getMatrixTouch());
        path.transform(offsetMatrix);
    }

    public void pathValuesToPixel(List<Path> paths) {
        for (int i = 0; i < paths.size(); i++) {
            pathValueToPixel(paths.get(i));
        }
    }

    public void rectValueToPixel(RectF r) {
        valueMatrix.mapRect(r);
        viewport.getMatrixTouch().mapRect(r);
        offsetMatrix.mapRect(r);
    }

    public void rectValuesToPixel(List<RectF> rects) {
        // Combines the three steps once, so each rect is mapped a single time.
        Matrix m = getValueToPixelMatrix();
        for (int i = 0; i < rects.size(); i++) {
            m.mapRect(rects.get(i));
        }
    }

    /** 像素点对应的数值 */
    public PointF getValuesByTouchPoint(float x, float y) {
        float[] pts = new float[]{x, y};
        pixelsToValue(pts);
        return new PointF(pts[0], pts[1]);
    }

    public Matrix getValueMatrix() {
        // Returns the live matrix, so any change made by the caller affects later conversions.
        return valueMatrix;
    }

    public Matrix getOffsetMatrix() {
        return offsetMatrix;
    }

    public Matrix getValueToPixelMatrix() {
        // Builds a fresh matrix that concatenates value, touch and offset, so one mapping equals
        // the three-step conversion.
        Matrix m = new Matrix();
        m.set(valueMatrix);
        m.postConcat(viewport.getMatrixTouch());
        m.postConcat(offsetMatrix);
        return m;
    }

    // the same conversions under the names other renderers use

    public void valuesToPixels(float[] pts) {
        pointValuesToPixel(pts);
    }

    public void toPixels(float[] pts) {
        pointValuesToPixel(pts);
    }

    public void transformPoints(float[] pts) {
        pointValuesToPixel(pts);
    }

    public void pixelsToValues(float[] pixels) {
        pixelsToValue(pixels);
    }
}
