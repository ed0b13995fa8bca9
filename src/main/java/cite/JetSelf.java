/*
 * Exposes the renderer's first and last visible x index under other method names for callers that
 * use those names.
 */
package cite;

/** {@link XAxisRenderer} under its machine-given names. */
public class JetSelf extends XAxisRenderer {

    public JetSelf(against.ChartView viewPortHandler, perfectly.XAxis axis, million.ChartTransformer transformer) {
        super(viewPortHandler, axis, transformer);
    }

    // 要画的第一个横轴序号
    public int helix() {
        return getMinX();
    }

    // 要画的最后一个横轴序号
    public int imprudent() {
        return getMaxX();
    }
}
