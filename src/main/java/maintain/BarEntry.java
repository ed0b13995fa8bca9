/*
 * A bar chart point made from one value or a stack of values. setVals keeps the stack in offsets
 * and sets size to the stack's sum. It keeps the absolute negative total in scaleX and the
 * positive total in scaleY. The many getters are aliases over these inherited fields for the
 * interfaces that read them.
 */
package maintain;

/**
 * 柱状图的一个数据点：单值，或堆叠的多个值（{@link ScaleInfo#offsets}），
 * 负值之和在 {@link ScaleInfo#scaleX}，正值之和在 {@link ScaleInfo#scaleY}
 */
public class BarEntry extends ScaleInfo implements Entry, StackedEntry {

    public BarEntry(float value, int xIndex) {
        super();
        this.size = value;
        this.count = xIndex;
    }

    public BarEntry(float[] values, int xIndex) {
        super();
        this.count = xIndex;
        setVals(values);
    }

    public void setVals(float[] values) {
        offsets = values;
        float neg = 0f;
        float pos = 0f;
        float sum = 0f;
        if (values != null) {
            for (float f : values) {
                sum += f;
                // Zero falls into the negative branch, which adds nothing to neg.
                if (f <= 0f) {
                    neg += Math.abs(f);
                } else {
                    pos += f;
                }
            }
            // Example: {3, -2, 0, 1} gives size 2, scaleX 2 and scaleY 4. With a null array size
            // keeps its earlier value, and both totals reset to 0.
            size = sum;
        }
        scaleX = neg;
        scaleY = pos;
    }

    public float[] getVals() {
        return offsets;
    }

    public float[] getYVals() {
        return offsets;
    }

    public float[] getValues() {
        return offsets;
    }

    public boolean isStacked() {
        return offsets != null;
    }

    public float getNegativeSum() {
        return scaleX;
    }

    public float getNegativeTotal() {
        return scaleX;
    }

    public float getPositiveSum() {
        return scaleY;
    }

    public int getX() {
        return getXIndex();
    }

    public int getIndex() {
        return getXIndex();
    }

    public float getY() {
        return getVal();
    }
}
