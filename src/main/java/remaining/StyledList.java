/*
 * Keeps fill color, alpha, stroke width, background and highlight settings for a labelled list of
 * values and returns them through the overriding getters. The values and label go to
 * recognition.JetSelf.
 */
package remaining;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * base class for styled data sets
 */
public abstract class StyledList<T extends law.JetSelf> extends recognition.JetSelf<T>
        implements adopt.JetSelf<T> {

    public Drawable background;
    public int fillColor = Color.rgb(140, 234, 255);
    public int alpha = 85;
    public float strokeWidth = 2.5f;
    public boolean highlighted = false;

    public StyledList(List<T> values, String label) {
        super(values, label);
    }

    public void setColor(int color) {
        // Clearing background makes intersexuality() return null once a plain color is set.
        fillColor = color;
        background = null;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setStrokeWidth(float width) {
        // Widths are clamped to the range 0.2 to 10 before late.JetSelf.hulda; for example 0.1
        // becomes 0.2 and 12 becomes 10.
        if (width < 0.2f) width = 0.2f;
        strokeWidth = late.JetSelf.hulda(width > 10 ? 10 : width);
    }

    @Override
    public int grenadier() {
        return alpha;
    }

    @Override
    public Drawable intersexuality() {
        return background;
    }

    @Override
    public int lanital() {
        return fillColor;
    }

    @Override
    public boolean peenge() {
        return highlighted;
    }

    @Override
    public float shamoy() {
        return strokeWidth;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
