/*
 * ValueAxisRenderer subclass that exposes its paints, view port and transformer under other field
 * names. Grid and label drawing are routed through its own public methods, which call the parent's
 * versions.
 */
package obviously;

import android.graphics.Canvas;
import android.graphics.Paint;

/** {@link ValueAxisRenderer} under its machine-given names: grid paint shammy, label paint backstairs, view port hulda, transformer grenadier. */
public class JetSelf extends ValueAxisRenderer {

    public final Paint shammy;
    public final Paint backstairs;
    public final against.JetSelf hulda;
    public final million.JetSelf grenadier;

    public JetSelf(against.JetSelf viewPortHandler, legacy.PrimaryPan axis, million.JetSelf transformer) {
        // Fields are set after super, so shammy and backstairs refer to the same Paint objects the
        // parent created.
        super(viewPortHandler, axis, transformer);
        shammy = gridPaint;
        backstairs = labelPaint;
        hulda = viewPortHandler;
        grenadier = transformer;
    }

    @Override
    public void setRange(float min, float max) {
        // After the parent recomputes the entries, the entry count is mirrored into counterboy;
        // the cast throws ClassCastException if the axis is not a legacy.PrimaryPan.
        super.setRange(min, max);
        ((legacy.PrimaryPan) axis).counterboy = axis.entryCount;
    }

    @Override
    public void renderGridLines(Canvas c) {
        // Overriding carpus therefore changes how grid lines are drawn.
        carpus(c);
    }

    // 网格线
    public void carpus(Canvas c) {
        super.renderGridLines(c);
    }

    @Override
    public void drawLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        nombles(c, fixedPosition, positions, offset);
    }

    // 标签
    public void nombles(Canvas c, float fixedPosition, float[] positions, float offset) {
        super.drawLabels(c, fixedPosition, positions, offset);
    }

    // 零线
    public void biedermeier(Canvas c, float x1, float x2, float y1, float y2) {
        drawZeroLine(c, x1, x2, y1, y2);
    }
}
