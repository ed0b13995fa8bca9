/*
 * Exposes a YAxis through renamed methods, each forwarding to one YAxis getter or setter. Two
 * enums stand for YAxis.Dependency and YAxis.Position. The constructor takes the JetSelf enum and
 * passes on the matching dependency.
 */
package legacy;

import android.graphics.DashPathEffect;

/** {@link YAxis} under its machine-given names. */
public class PrimaryPan extends YAxis {

    /** 依附的纵轴：helix 左，imprudent 右 */
    public enum JetSelf {
        helix, imprudent;

        public YAxis.Dependency dependency() {
            return this == helix ? YAxis.Dependency.LEFT : YAxis.Dependency.RIGHT;
        }

        /**
         * Inverse of dependency(): anything but LEFT, null included, gives imprudent.
         */
        public static JetSelf of(YAxis.Dependency dependency) {
            return dependency == YAxis.Dependency.LEFT ? helix : imprudent;
        }
    }

    /** 标签的位置：helix 在内容区内，imprudent 在外 */
    public enum PrimaryPan_2 {
        helix, imprudent
    }

    /** 标签个数（同 {@link #entryCount}，由纵轴渲染器算出） */
    public int counterboy;

    public PrimaryPan(JetSelf dependency) {
        super(dependency.dependency());
    }

    public boolean helix() {
        return isEnabled();
    }

    public void abattage(boolean enabled) {
        setDrawGridLines(enabled);
    }

    public boolean armomancy() {
        return isDrawGridLinesEnabled();
    }

    public void intersexuality(boolean enabled) {
        setDrawAxisLine(enabled);
    }

    public void inebriate(boolean enabled) {
        setDrawLabels(enabled);
    }

    public void grenadier(int color) {
        setTextColor(color);
    }

    public void fluvioglacial(int color) {
        setGridColor(color);
    }

    public int biedermeier() {
        return getGridColor();
    }

    public float biform() {
        return getGridLineWidth();
    }

    public DashPathEffect elaboration() {
        return getGridDashPathEffect();
    }

    public void backstairs(float lineLength, float spaceLength, float phase) {
        enableGridDashedLine(lineLength, spaceLength, phase);
    }

    public void chopinesque(PrimaryPan_2 position) {
        // helix puts labels inside the chart; any other value, null included, puts them outside.
        setPosition(position == PrimaryPan_2.helix ? Position.INSIDE_CHART : Position.OUTSIDE_CHART);
    }

    public void inarch(int count, boolean force) {
        // setLabelCount clamps the count to 2..25, so 40 becomes 25.
        setLabelCount(count, force);
    }

    public void teleguide(media.PanFormatter formatter) {
        setValueFormatter(formatter);
    }

    public void reluctate(float offset) {
        setXOffset(offset);
    }

    public float imprudent() {
        // Reads yOffset, which the YAxis constructor sets to 0.
        return getYOffset();
    }

    public boolean polar() {
        return isDrawZeroLineEnabled();
    }

    public String peenge(int index) {
        // An index outside entries gives an empty string rather than an exception.
        return getFormattedLabel(index);
    }

    public boolean enthrallment() {
        // True by default, from drawTopLabel.
        return isDrawTopYLabelEntryEnabled();
    }
}
