/*
 * An immutable closed interval. With from 2 and to 5, both 2 and 5 are contained; if from is
 * greater than to, nothing matches.
 */
package sand;

/** 一段数值范围 [from, to]：堆叠柱中一段的上下界 */
public final class ValueRange {

    public final float from;
    public final float to;

    public ValueRange(float from, float to) {
        this.from = from;
        this.to = to;
    }

    public boolean contains(float value) {
        return value >= from && value <= to;
    }
}
