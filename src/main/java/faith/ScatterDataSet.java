/*
 * Scatter set that adds one shape size, which setScatterShapeSize stores after converting it from
 * dp to pixels.
 */
package faith;

import java.util.List;

/**
 * 一组散点：每点画成边长 shapeSize 的方块
 */
public class ScatterDataSet extends recognition.JetSelf<law.ChartEntry> {

    /**
     * The initial value is assigned directly, without the dp conversion the setter applies.
     */
    public float shapeSize = 15f;

    public ScatterDataSet(List<? extends law.ChartEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setScatterShapeSize(float size) {
        shapeSize = late.DrawUtils.dpToPx(size);
    }

    public float getScatterShapeSize() {
        return shapeSize;
    }
}
