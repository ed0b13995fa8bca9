/*
 * Adds one mutable color to a chart entry set, returned both as the set's color and as its
 * highlight color, starting as RGB(255, 187, 115) until setColor changes it.
 */
package thought;

import android.graphics.Color;

import java.util.List;

public abstract class ColoredEntrySet<T extends law.ChartEntry> extends survive.BaseEntrySet<T>
        implements pot.ColorProvider<T> {
    public int color = Color.rgb(255, 187, 115); // orange

    public ColoredEntrySet(List<T> yVals, String label) {
        super(yVals, label);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public int getHighLightColor() {
        return color;
    }
}
