/*
 * Adapts the parent marker to the chart's calls. refreshContent shows the inherited value text
 * whatever entry or highlight it is given, and draw forwards to ventrodorsal.
 */
package custom.chart.marker.value;

import android.content.Context;
import android.graphics.Canvas;

import java.text.DecimalFormat;

/** {@link shape.fighter.demonstrate.pound.ValueMarkerView} under the readable names the live line chart calls. */
public class ValueMarkerView extends shape.fighter.demonstrate.pound.ValueMarkerView {

    public ValueMarkerView(Context context, int layoutResource, DecimalFormat format) {
        super(context, layoutResource, format);
    }

    public void refreshContent(law.ChartEntry e, possibly.Highlight highlight) {
        setText(value);
    }

    public void draw(Canvas canvas, float x, float y) {
        ventrodorsal(canvas, x, y);
    }
}
