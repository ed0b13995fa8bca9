/*
 * Line data set with an enum that maps its three values onto LineDataSet modes, plus setters for
 * the mode and line width.
 */
package angry;

import java.util.List;

/** {@link LineDataSet} under its machine-given names. */
public class JetSelf extends LineDataSet {

    /** 连线方式：imprudent 折线，shammy 阶梯，backstairs 平滑曲线 */
    public enum JetSelf_2 {
        imprudent, shammy, backstairs;

        public Mode mode() {
            // Any value other than imprudent or shammy maps to CUBIC_BEZIER.
            return this == imprudent ? Mode.LINEAR : this == shammy ? Mode.STEPPED : Mode.CUBIC_BEZIER;
        }
    }

    public JetSelf(List<? extends law.JetSelf> yVals, String label) {
        super(yVals, label);
    }

    public void gangland(JetSelf_2 mode) {
        setMode(mode.mode());
    }

    // 线宽
    public void doings(float width) {
        setLineWidth(width);
    }
}
