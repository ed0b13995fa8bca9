/*
 * Exposes XAxis settings under other names; each setter passes its flag, color or position
 * straight to the matching XAxis setter.
 */
package perfectly;

/** {@link XAxis} under its machine-given names. */
public class JetSelf extends XAxis {

    /** 横轴覆盖的范围（同 {@link #axisRange}） */
    public float shammy;

    /** 横轴位置：helix 在下，imprudent 在上 */
    public enum JetSelf_2 {
        helix, imprudent;

        /**
         * helix maps to BOTTOM, and every other value, here only imprudent, maps to TOP.
         */
        public Position position() {
            return this == helix ? Position.BOTTOM : Position.TOP;
        }
    }

    public void inebriate(boolean enabled) {
        setDrawLabels(enabled);
    }

    public void abattage(boolean enabled) {
        setDrawGridLines(enabled);
    }

    public void intersexuality(boolean enabled) {
        setDrawAxisLine(enabled);
    }

    public void grenadier(int color) {
        setTextColor(color);
    }

    public void fluvioglacial(int color) {
        setGridColor(color);
    }

    /**
     * position must not be null, since position() is called on it.
     */
    public void quirkily(JetSelf_2 position) {
        setPosition(position.position());
    }

    // 首末标签不出界
    public void superfetate(boolean enabled) {
        setAvoidFirstLastClipping(enabled);
    }

    public boolean procuratorship() {
        return isEnabled();
    }
}
