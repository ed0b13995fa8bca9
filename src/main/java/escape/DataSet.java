/*
 * Joins the narrower data-set views used by highlighters, legend, value-text renderers and value
 * views into one contract, so a single implementation serves all of them. getEntryCount is
 * declared in four of the parents but needs only one body. Entries are reached either by x index
 * or by list position, and getAxis is the only method with a body.
 */
package escape;

import android.graphics.Typeface;

import java.util.List;

/**
 * 一组数据点（一条线、一组 K 线、一组柱），按横轴序号排好，带颜色、标签、依附的纵轴与数值文字的样式
 */
public interface DataSet<T> extends ChartDataSet, DataSeries, LabelStyle, BaseView<T>, JetSelf {

    float getYMin();

    float getYMax();

    /** 只在 [start, end] 的横轴序号里求最值 */
    void calcMinMax(int start, int end);

    T getEntryForXIndex(int xIndex);

    T getEntryForIndex(int index);

    int getEntryIndex(T e);

    float getYValForXIndex(int xIndex);

    float[] getYValsForXIndex(int xIndex);

    float[] getValuesForX(int xIndex);

    List<T> getYVals();

    boolean addEntry(T e);

    boolean removeEntry(T e);

    boolean removeLast();

    void clear();

    void setLabel(String label);

    void setAxisDependency(legacy.YAxis.Dependency dependency);

    int getColor(int index);

    void setHighlightEnabled(boolean enabled);

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    both.ValueFormatter getValueFormatter();

    void setValueFormatter(both.ValueFormatter formatter);

    int getValueTextColor(int index);

    Typeface getValueTypeface();

    float getValueTextSize();

    /** 依附的纵轴，以 {@link legacy.BaseEntry.Axis} 表示 */
    default legacy.BaseEntry.Axis getAxis() {
        // Derived on every call, so a later setAxisDependency changes what getAxis returns.
        return legacy.BaseEntry.Axis.of(getAxisDependency());
    }

    boolean isVisible();

    void setVisible(boolean visible);
}
