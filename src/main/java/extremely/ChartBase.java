/*
 * Base class for a chart component that holds its style (fill, stroke, dash, scale), its layout
 * (thickness, spacing) and a list of marker-line entries. The constructor sets the inherited text
 * size and x/y offsets in pixels converted from dp. The thickness and spacing setters also raise a
 * flag, so other code can tell a value set on purpose from the default of zero. All fields are
 * public, so assigning a field directly skips those flags.
 */
package extremely;

import android.graphics.DashPathEffect;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartBase extends occupation.ComponentBase {

    public float thickness = 0;

    public float spacing = 0f;

    public float space = 0f;

    public List<state.MarkerLine> entries;
    public boolean visible = true;
    public boolean stacked = true;
    public boolean ascending = true;

    public boolean showLabels = false;

    /**
     * if true, spacing values have been set manually
     */
    public boolean spacingSet = false;
    /**
     * if true, the thickness has been set manually
     */
    public boolean thicknessSet = false;
    /**
     * Opaque mid grey, the same default used for strokeColor.
     */
    public int fillColor=0xff888888;
    public float strokeWidth=1;
    public int strokeColor=0xff888888;
    public float scale=1.0f;
    public DashPathEffect dashEffect = null;
    /**
     * The dp-to-pixel conversion keeps the 10dp text and 5dp offsets the same physical size on
     * screens of any density.
     */
    public ChartBase() {
        textSize = late.ChartUtils.dpToPx(10.0F);
        xOffset = late.ChartUtils.dpToPx(5.0F);
        yOffset = late.ChartUtils.dpToPx(5.0F);
        entries = new ArrayList<>();
    }

    /**
     * Raising spacingSet before storing the value is how a deliberate 0 is told apart from the
     * unset default of 0.
     */
    public void setSpacing(float spacing) {
        this.spacingSet = true;
        this.spacing = spacing;
    }

    /**
     * The entry is always added. Once the list holds more than six entries, every further add
     * writes an error log, but the entry is still kept.
     */
    public void addEntry(state.MarkerLine entry) {
        entries.add(entry);
        if (entries.size() > 6) {
            Log.e(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
        }
    }

    /**
     * Like setSpacing, this marks the thickness as set by hand, so even an explicit 0 counts as a
     * chosen value.
     */
    public void setThickness(float thickness) {
        this.thicknessSet = true;
        this.thickness = thickness;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }


    /**
     * Builds a dash pattern of one "on" length and one "off" length, starting at the given phase
     * offset. This replaces any earlier dash effect.
     */
    public void setDashEffect(float on, float off, float phase) {
        dashEffect = new DashPathEffect(new float[]{on, off}, phase);
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getStrokeWidth(){
        return strokeWidth;
    }

    /**
     * Returns the list object itself, so changes the caller makes to it change this component's
     * entries.
     */
    public List<state.MarkerLine> getEntries() {
        return entries;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public DashPathEffect getDashEffect() {
        return dashEffect;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    public int getStrokeColor(){
        return strokeColor;
    }

    public void setStacked(boolean stacked) {
        this.stacked = stacked;
    }

    public float getSpacing() {
        return spacing;
    }

    public float getScale(){return scale;}

    public boolean isStacked() {
        return stacked;
    }

    public boolean isAscending() {
        return ascending;
    }

    public float getThickness() {
        return thickness;
    }

    public boolean isShowLabels() {
        return showLabels;
    }

}
