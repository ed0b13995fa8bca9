/*
 * Base class for chart renderers. It holds the animation and four preconfigured paints, and leaves
 * initialisation and the data, extras, values and selection drawing phases to subclasses.
 * drawLabel is a shared helper that draws one value label with the text paint.
 */
package hell;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class BaseChartRenderer extends professor.BaseRenderer {

    public wedding.ChartAnimation animation;
    public Paint fillPaint;
    public Paint bitmapPaint;
    public Paint textPaint;
    public Paint strokePaint;

    public BaseChartRenderer(
            wedding.ChartAnimation animation,
            against.ChartViewport viewPort
    ) {
        super(viewPort);
        this.animation = animation;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // The dither flag softens banding when bitmaps are drawn with this paint.
        bitmapPaint = new Paint(Paint.DITHER_FLAG);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.rgb(63, 63, 63));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The 9 dp default text size is converted to pixels.
        textPaint.setTextSize(late.ChartUtils.dpToPx(9f));

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2f);
        strokePaint.setColor(Color.rgb(255, 187, 115));
    }

    /**
     * Only the typeface and size are replaced. The text colour stays whatever was set last.
     */
    public void applyTextStyle(escape.LabelStyle config) {
        textPaint.setTypeface(config.getTypeface());
        textPaint.setTextSize(config.getTextSize());
    }


    public Paint getStrokePaint() {
        return strokePaint;
    }


    public void drawLabel(
            Canvas c,
            both.ChartData data,
            float datasetMinValue,
            law.ChartTransform chartTransform,
            int valuePosition,
            float x,
            float y,
            int color) {

        // The colour is set on the shared text paint, so it stays in effect for later text drawn
        // with that paint.
        textPaint.setColor(color);

        // The label text is built by the chart data from the dataset minimum, the transform, the
        // value position and the viewport.
        c.drawText(data.getLabel(datasetMinValue, chartTransform, valuePosition, viewPort), x, y,
                textPaint);
    }


    public abstract void init();

    public abstract void drawData(Canvas c);


    public abstract void drawExtras(Canvas c);

    public abstract void drawValues(Canvas c);

    public abstract void drawSelections(Canvas c, possibly.Selection[] selections);
}
