package shadow;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Abstract class that handles the drawing of grid lines.
 */
public abstract class GridLineRenderer extends hell.ChartRenderer {

    public Path linePath = new Path();

    public GridLineRenderer(wedding.ViewPort viewPort, against.Transformer transformer) {
        super(viewPort, transformer);
    }

    /**
     * Draws the grid lines to the given canvas.
     *
     * @param positions x of the vertical line at index 0, y of the horizontal line at index 1
     * @param axis      supplies the grid style and which lines to draw
     */
    public void drawGridLines(Canvas c, float[] positions, twelve.Axis axis) {
        paint.setColor(axis.getGridColor());
        paint.setStrokeWidth(axis.getGridLineWidth());
        paint.setPathEffect(axis.getGridPathEffect());
        if (axis.isVerticalGridEnabled()) {
            linePath.reset();

            linePath.moveTo(positions[0], viewPort.contentTop());
            linePath.lineTo(positions[0], viewPort.contentBottom());

            c.drawPath(linePath, paint);
        }
        if (axis.isHorizontalGridEnabled()) {
            linePath.reset();
            linePath.moveTo(viewPort.contentLeft(), positions[1]);
            linePath.lineTo(viewPort.contentRight(), positions[1]);
            c.drawPath(linePath, paint);
        }
    }
}
