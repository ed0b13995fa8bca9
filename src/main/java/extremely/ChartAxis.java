/*
 * Lets renderers read and change axis settings through axis-named accessors, while the values live
 * in ChartBase's generic fields; apart from the three range fields it keeps no state of its own.
 * Widths go through DrawUtils.dpToPx when set and come back as stored, so the width getters return
 * pixels rather than the dp that was passed in.
 */
package extremely;

import android.graphics.DashPathEffect;

import java.util.List;

/**
 * 坐标轴的公共部分（{@link ChartBase}）在渲染器所用的名字下：网格线（visible、fillColor、strokeWidth、dashEffect）、
 * 轴线（stacked、strokeColor、scale）、标签（ascending）与限制线（entries，showLabels 时画在数据后面）
 */
public abstract class ChartAxis extends ChartBase {

    /** 坐标轴覆盖的数值范围 */
    public float axisMaximum = 0f;
    public float axisMinimum = 0f;
    /**
     * Set on its own; nothing in this class derives it from the two bounds.
     */
    public float axisRange = 0f;

    public boolean isDrawGridLinesEnabled() {
        return visible;
    }

    public void setDrawGridLines(boolean enabled) {
        visible = enabled;
    }

    public int getGridColor() {
        return fillColor;
    }

    public void setGridColor(int color) {
        fillColor = color;
    }

    public float getGridLineWidth() {
        return strokeWidth;
    }

    public void setGridLineWidth(float width) {
        strokeWidth = late.DrawUtils.dpToPx(width);
    }

    public DashPathEffect getGridDashPathEffect() {
        return dashEffect;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        // Builds the dash effect through the base setDashEffect; disableGridDashedLine undoes it
        // by setting dashEffect to null.
        setDashEffect(lineLength, spaceLength, phase);
    }

    public void disableGridDashedLine() {
        dashEffect = null;
    }

    public boolean isDrawAxisLineEnabled() {
        return stacked;
    }

    public void setDrawAxisLine(boolean enabled) {
        stacked = enabled;
    }

    public int getAxisLineColor() {
        return strokeColor;
    }

    public void setAxisLineColor(int color) {
        strokeColor = color;
    }

    public float getAxisLineWidth() {
        return scale;
    }

    public void setAxisLineWidth(float width) {
        scale = late.DrawUtils.dpToPx(width);
    }

    /**
     * These three are shorter forms: line color and width go to the axis-line setters, and label
     * color goes to the base text color.
     */
    public void setLineColor(int color) {
        setAxisLineColor(color);
    }

    public void setLabelColor(int color) {
        setTextColor(color);
    }

    public void setLineWidth(float width) {
        setAxisLineWidth(width);
    }

    public boolean isDrawLabelsEnabled() {
        return ascending;
    }

    public void setDrawLabels(boolean enabled) {
        ascending = enabled;
    }

    public void addLimitLine(state.MarkerLine line) {
        // Adds through the base addEntry, while removal and clearing work on entries directly.
        addEntry(line);
    }

    public void removeLimitLine(state.MarkerLine line) {
        entries.remove(line);
    }

    public void removeAllLimitLines() {
        entries.clear();
    }

    public List<state.MarkerLine> getLimitLines() {
        // Returns the live list itself, so any edits the caller makes change the axis's limit
        // lines.
        return entries;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return showLabels;
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
        showLabels = behind;
    }

    /** 最长的标签，用来量出坐标轴所需的宽高 */
    public abstract String getLongestLabel();
}
