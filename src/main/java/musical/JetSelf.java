/*
 * CandleDataSet with other method names, each forwarding to one setter: the shadow-colour rule,
 * the shadow colour, the fall and rise colours, the shadow width and the fall and rise paint
 * styles. It adds no state of its own.
 */
package musical;

import android.graphics.Paint;

import java.util.List;

/** {@link CandleDataSet} under its machine-given names. */
public class JetSelf extends CandleDataSet {

    public JetSelf(List<? extends cope.CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    public void incontestable(boolean same) {
        setShadowColorSameAsCandle(same);
    }

    public void nondenominational(int color) {
        setShadowColor(color);
    }

    public void remuda(int color) {
        setDecreasingColor(color);
    }

    public void sicca(int color) {
        setIncreasingColor(color);
    }

    // 影线宽度
    public void gangland(float width) {
        // The width is in dp; setShadowWidth converts it to pixels.
        setShadowWidth(width);
    }

    // 跌的填充方式
    public void arnica(Paint.Style style) {
        setDecreasingPaintStyle(style);
    }

    // 涨的填充方式
    public void doings(Paint.Style style) {
        setIncreasingPaintStyle(style);
    }
}
