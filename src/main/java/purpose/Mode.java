/*
 * Defines five fixed modes whose index equals their position in VALUES. All but TWO are flagged,
 * and only ONE is marked deprecated, both by annotation and by its field.
 */
package purpose;

public class Mode {
    public static final Mode ZERO = new Mode(0, true, false);
    @Deprecated
    public static final Mode ONE = new Mode(1, true, true);
    public static final Mode TWO = new Mode(2, false, false);
    public static final Mode THREE = new Mode(3, true, false);
    public static final Mode FOUR = new Mode(4, true, false);
    public static final Mode[] VALUES = {ZERO, ONE, TWO, THREE, FOUR};
    public final boolean deprecated;
    public final boolean flagged;
    public final int index;

    public Mode(int index, boolean flagged, boolean deprecated) {
        this.index = index;
        this.flagged = flagged;
        this.deprecated = deprecated;
    }
}
