/*
 * Time-share value axis that only stores options for its renderer: a fixed first label,
 * min/max-only mode, a custom top value, the half label count and a side fill colour. The setters
 * store values as given, without checks.
 */
package later;

/**
 * 分时图的纵轴（{@link Entry}）：可只画最值（首个换成固定文字），或以昨收为中线上下各画 halfLabelCount 个等距标签，
 * 最高处固定为 customMax
 */
public class ValueAxis extends Entry {

    public String fixedLabel;
    public boolean minMaxOnly = false;
    /**
     * NaN until set; callers can test it with Float.isNaN.
     */
    public float customMax = Float.NaN;
    public int halfLabelCount = 2;
    // 轴标签所在一侧的底色（透明时不画）
    public int fillColor = android.graphics.Color.TRANSPARENT;

    public ValueAxis() {
        super();
    }

    public ValueAxis(legacy.BaseEntry.Axis axis) {
        super(axis);
    }

    public String getFixedLabel() {
        return fixedLabel;
    }

    public void setFixedLabel(String label) {
        fixedLabel = label;
    }

    public boolean isMinMaxOnly() {
        return minMaxOnly;
    }

    public void setMinMaxOnly(boolean enabled) {
        minMaxOnly = enabled;
    }

    public float getCustomMax() {
        return customMax;
    }

    public void setCustomMax(float max) {
        customMax = max;
    }

    public int getHalfLabelCount() {
        return halfLabelCount;
    }

    public void setHalfLabelCount(int count) {
        halfLabelCount = count;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    /**
     * Forwards to the inherited top-label switch under a shorter name.
     */
    public boolean isDrawTopLabelEnabled() {
        return isDrawTopYLabelEntryEnabled();
    }
}
