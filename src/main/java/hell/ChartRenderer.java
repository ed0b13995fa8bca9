package hell;

import android.graphics.Paint;

/** {@link DataRenderer} under the name the line, candle and scatter renderers extend; its highlight paint is {@link #paint}. */
public abstract class ChartRenderer extends DataRenderer {

    public final Paint paint;

    public ChartRenderer(wedding.ViewPort animator, against.Transformer viewPortHandler) {
        super((wedding.ChartAnimation) animator, (against.ChartViewport) viewPortHandler);
        this.paint = strokePaint;
    }
}
