/*
 * Holds horizontal and vertical scale factors and an offsets array on a ValueEntry built with 0.0F
 * and 0, whose value getValue returns unchanged.
 */
package maintain;

public class ScaleInfo extends law.ValueEntry{

    public float scaleX;
    public float scaleY;
    public float[] offsets;

    public float getScaleY() { return scaleY; }

    public float getScaleX() {
        return scaleX;
    }

    @Override
    public float getValue() {
        return super.getValue();
    }

    public float[] getOffsets() {
        return offsets;
    }

    protected ScaleInfo() {
        super(0.0F, 0);
    }
}
