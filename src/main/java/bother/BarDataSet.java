/*
 * Bar data set that works out its stack size from its entries and offers bar spacing, shadow
 * color, highlight alpha and stack labels through four interfaces: CollectionItem, BarSeries,
 * BarSet and EntrySet. Unstacked entries give their single value as both bounds, while stacked
 * entries give their signed sums.
 */
package bother;

import android.graphics.Color;

import java.util.List;

/**
 * 一组柱：柱间距、堆叠的段数与各段标签、阴影与高亮透明度
 */
public class BarDataSet extends thought.ColoredEntrySet<maintain.BarEntry>
        implements CollectionItem, BarSeries, BarSet, EntrySet {

    /**
     * Share of each bar slot that is left empty, so 0.15 means 15%; setBarSpacePercent stores
     * percent divided by 100.
     */
    public float barSpace = 0.15f;
    /**
     * Longest value array among the entries and never below 1; any value above 1 makes isStacked
     * true.
     */
    public int stackSize = 1;
    public int barShadowColor = Color.rgb(215, 215, 215);
    public int highLightAlpha = 120;
    public String[] stackLabels = new String[]{"Stack"};

    public BarDataSet(List<? extends maintain.BarEntry> yVals, String label) {
        super((List<maintain.BarEntry>) yVals, label);
        color = Color.rgb(0, 0, 0);
        // Looks at each entry once: an entry with three vals raises stackSize from 1 to 3, and
        // entries with null vals leave it unchanged.
        for (int i = 0; i < getEntryCount(); i++) {
            float[] vals = getEntryForIndex(i).getVals();
            if (vals != null && vals.length > stackSize) {
                stackSize = vals.length;
            }
        }
    }

    @Override
    public float entryMin(maintain.BarEntry e) {
        // A stacked entry reaches down to the negated getNegativeSum and up to getPositiveSum; an
        // unstacked one uses getVal for both bounds.
        return e.getVals() == null ? e.getVal() : -e.getNegativeSum();
    }

    @Override
    public float entryMax(maintain.BarEntry e) {
        return e.getVals() == null ? e.getVal() : e.getPositiveSum();
    }

    @Override
    public boolean isStacked() {
        return stackSize > 1;
    }

    @Override
    public int getStackSize() {
        return stackSize;
    }

    public void setBarSpacePercent(float percent) {
        // Percent becomes a fraction, so 20 is stored as 0.2.
        barSpace = percent / 100f;
    }

    @Override
    public float getBarSpace() {
        return barSpace;
    }

    public void setBarShadowColor(int color) {
        barShadowColor = color;
    }

    @Override
    public int getBarShadowColor() {
        return barShadowColor;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    public void setStackLabels(String[] labels) {
        stackLabels = labels;
    }

    @Override
    public String[] getStackLabels() {
        return stackLabels;
    }

    @Override
    public legacy.YAxis.Dependency getAxisSide() {
        // BarSet's getAxisSide is the inherited axis dependency under another name.
        return getAxisDependency();
    }

    @Override
    public int size() {
        return getEntryCount();
    }

    @Override
    public maintain.Entry getEntry(int index) {
        return getEntryForIndex(index);
    }
}
