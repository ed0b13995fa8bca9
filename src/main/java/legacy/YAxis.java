/*
 * Holds a y axis's settings and computes its displayed range. calculate turns the data minimum and
 * maximum into axisMinimum, axisMaximum and axisRange, honouring custom bounds, startAtZero and
 * the top and bottom padding percentages. Label text comes from entries through getValueFormatter,
 * which falls back to a cached DecimalFormatter built for decimals. getLongestLabel then drives
 * the width and height the axis asks for in layout. Custom bounds are NaN when unset, which is how
 * calculate tells them apart.
 */
package legacy;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * 纵轴：依附左侧或右侧（dependency），数值范围由数据的最值加上下留白算出，标签数值在 entries 里
 */
public class YAxis extends extremely.ChartAxis implements PanAxis, RightAxis, PriceAxis {

    /** 数据集依附的纵轴 */
    public enum Dependency {
        LEFT, RIGHT
    }

    /** 标签画在内容区外还是内 */
    public enum Position {
        OUTSIDE_CHART, INSIDE_CHART
    }

    /**
     * Set by setValueFormatter; while it is null, getValueFormatter supplies a DecimalFormatter.
     */
    public media.PanFormatter formatter;

    /** 标签的数值与个数 */
    public float[] entries = new float[]{};
    public int entryCount;
    /**
     * Fraction digits the default formatter uses; a change makes getValueFormatter build a new
     * one.
     */
    public int decimals;

    /**
     * Kept within 2..25 by setLabelCount.
     */
    public int labelCount = 6;
    public boolean forceLabels = false;
    public boolean drawTopLabel = true;
    public boolean showOnlyMinMax = false;
    public boolean inverted = false;
    public boolean startAtZero = true;

    public boolean drawZeroLine = false;
    public int zeroLineColor = Color.GRAY;
    public float zeroLineWidth = 1f;

    /**
     * NaN means no custom bound; the reset methods restore NaN.
     */
    public float customAxisMin = Float.NaN;
    public float customAxisMax = Float.NaN;

    /**
     * Padding added beyond the data, as percentages of the data range.
     */
    public float spacePercentTop = 10f;
    public float spacePercentBottom = 10f;

    public Position position = Position.OUTSIDE_CHART;

    public Dependency dependency;

    public float minWidth = 0f;
    /**
     * Both are in dp and converted when measuring; a minWidth of 0 means no floor, and an infinite
     * maxWidth means no cap.
     */
    public float maxWidth = Float.POSITIVE_INFINITY;

    public YAxis() {
        this(Dependency.LEFT);
    }

    public YAxis(Dependency dependency) {
        super();
        this.dependency = dependency;
        // A y axis starts with no vertical label offset.
        this.yOffset = 0f;
    }

    public Dependency getAxisDependency() {
        return dependency;
    }

    public Position getLabelPosition() {
        return position;
    }

    public void setPosition(Position pos) {
        position = pos;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopLabel;
    }

    public void setDrawTopYLabelEntry(boolean enabled) {
        drawTopLabel = enabled;
    }

    /** 标签个数（2 到 25）；force 时严格按这个个数平均分布 */
    public void setLabelCount(int count, boolean force) {
        // Example: 30 becomes 25 and 0 becomes 2.
        if (count > 25) count = 25;
        if (count < 2) count = 2;
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setShowOnlyMinMax(boolean enabled) {
        showOnlyMinMax = enabled;
    }

    public boolean isShowOnlyMinMaxEnabled() {
        return showOnlyMinMax;
    }

    public void setInverted(boolean enabled) {
        inverted = enabled;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setStartAtZero(boolean enabled) {
        startAtZero = enabled;
    }

    public boolean isStartAtZeroEnabled() {
        return startAtZero;
    }

    public void setAxisMinValue(float min) {
        customAxisMin = min;
    }

    public float getAxisMinValue() {
        return customAxisMin;
    }

    public void resetAxisMinValue() {
        customAxisMin = Float.NaN;
    }

    public void setAxisMaxValue(float max) {
        customAxisMax = max;
    }

    public float getAxisMaxValue() {
        return customAxisMax;
    }

    public void resetAxisMaxValue() {
        customAxisMax = Float.NaN;
    }

    /** 坐标轴当前的最小、最大值 */
    public float getMinValue() {
        return axisMinimum;
    }

    public float getMaxValue() {
        return axisMaximum;
    }

    public void setSpaceTop(float percent) {
        spacePercentTop = percent;
    }

    public void setSpaceBottom(float percent) {
        spacePercentBottom = percent;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    public void setZeroLineWidth(float width) {
        // The width is given in dp and stored in pixels.
        zeroLineWidth = late.DrawUtils.dpToPx(width);
    }

    /**
     * 由数据的最值定出坐标轴范围：自定最值优先，否则按 startAtZero 包含零，再按上下留白的百分比放宽
     */
    public void calculate(float dataMin, float dataMax) {
        // A custom bound replaces the data bound and is neither padded nor moved to zero below.
        float min = Float.isNaN(customAxisMin) ? dataMin : customAxisMin;
        float max = Float.isNaN(customAxisMax) ? dataMax : customAxisMax;

        // With startAtZero an all-positive range is pulled down to 0, so 20..80 becomes 0..80; an
        // all-negative range is pushed up to 0, so -30..-10 becomes -30..0.
        if (Float.isNaN(customAxisMin) && startAtZero) {
            if (min > 0f && max > 0f) {
                min = 0f;
            }
        }
        if (Float.isNaN(customAxisMax) && startAtZero) {
            if (min < 0f && max < 0f) {
                max = 0f;
            }
        }

        float range = Math.abs(max - min);
        // A flat range would give zero padding and a zero axisRange, so it is widened by 1 each
        // way: 5..5 with startAtZero off becomes 4..6 before padding.
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = 2f;
        }

        // Worked through: 0..80 with 10% on each side gives 8 of padding, so 88 on top and -8 at
        // the bottom before the clamp below.
        float topSpace = range / 100f * spacePercentTop;
        float bottomSpace = range / 100f * spacePercentBottom;
        axisMaximum = Float.isNaN(customAxisMax) ? max + topSpace : max;
        axisMinimum = Float.isNaN(customAxisMin) ? min - bottomSpace : min;
        // When no data is negative, padding may not push the minimum below zero, so the -8 above
        // becomes 0 and axisRange is 88.
        if (startAtZero && Float.isNaN(customAxisMin) && dataMin >= 0f) {
            axisMinimum = Math.max(axisMinimum, 0f);
        }
        axisRange = Math.abs(axisMaximum - axisMinimum);
    }

    public float getRequiredWidthSpace(Paint p) {
        p.setTextSize(textSize);
        String label = getLongestLabel();
        // Width is the longest label plus xOffset on both sides, then held between the
        // dp-converted minWidth and maxWidth.
        float width = late.DrawUtils.measureWidth(p, label) + xOffset * 2f;
        if (minWidth > 0f) width = Math.max(width, late.DrawUtils.dpToPx(minWidth));
        if (maxWidth > 0f && maxWidth != Float.POSITIVE_INFINITY) width = Math.min(width, late.DrawUtils.dpToPx(maxWidth));
        return width;
    }

    public float getRequiredHeightSpace(Paint p) {
        p.setTextSize(textSize);
        return late.DrawUtils.boundsHeight(p, getLongestLabel()) + yOffset * 2f;
    }

    public boolean needsOffset() {
        // Only labels drawn outside the content need room reserved beside it.
        return isEnabled() && isDrawLabelsEnabled() && position == Position.OUTSIDE_CHART;
    }

    public void setValueFormatter(media.PanFormatter f) {
        formatter = f;
    }

    public media.PanFormatter getValueFormatter() {
        if (formatter != null) {
            return formatter;
        }
        // The cached default formatter is rebuilt only when decimals has changed since it was
        // made.
        if (defaultFormatter == null || defaultFormatter.digits != decimals) {
            defaultFormatter = new DecimalFormatter(decimals);
        }
        return defaultFormatter;
    }

    public DecimalFormatter defaultFormatter;

    public String getFormattedLabel(int index) {
        // Out-of-range indexes, including any index while entries is empty, give an empty string.
        if (index < 0 || index >= entries.length) {
            return "";
        }
        return getValueFormatter().format(entries[index], this);
    }

    @Override
    public String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < entries.length; i++) {
            String text = getFormattedLabel(i);
            // Length is counted in characters, and the first of several equally long labels is
            // kept.
            if (longest.length() < text.length()) {
                longest = text;
            }
        }
        return longest;
    }

    /** 默认的标签格式：按标签间隔算出的小数位数 */
    public static class DecimalFormatter implements media.PanFormatter {

        public java.text.DecimalFormat format;
        public int digits;

        public DecimalFormatter(int digits) {
            this.digits = digits;
            // Builds the fraction part. 2 digits give ".00", so the pattern is ###,###,###,##0.00
            // and 1234.5 formats as 1,234.50 with the default locale's symbols; 0 digits give no
            // decimal point.
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < digits; i++) {
                if (i == 0) b.append('.');
                b.append('0');
            }
            format = new java.text.DecimalFormat("###,###,###,##0" + b);
        }

        @Override
        public String format(float value, PanAxis axis) {
            return format.format(value);
        }
    }
}
