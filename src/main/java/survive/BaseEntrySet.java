/*
 * Keeps a chart data set's points in a list ordered by x index, along with the lowest and highest
 * y they reach and the settings used to draw them. calcMinMax rebuilds the range in full after
 * construction, removals and notifyDataSetChanged. addEntry only widens it. Subclasses can
 * override entryMin and entryMax to give each point a span. Lookups by x index binary-search the
 * list, so it must stay sorted; addEntry keeps it sorted by inserting in place.
 */
package survive;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据集的实现：数据点按横轴序号排好存在 yVals，另记最值、颜色、标签、依附的纵轴与数值文字样式
 */
public abstract class BaseEntrySet<T extends law.ChartEntry> implements escape.DataSet<T>, pot.JetSelf<T> {

    /**
     * Must stay in ascending x index order, because getEntryIndex binary-searches it.
     */
    public List<T> yVals;

    /**
     * calcMinMax sets both to 0 when no point in range has a real value.
     */
    public float yMax = 0f;
    public float yMin = 0f;

    /**
     * getColor cycles through this list by index. The constructor seeds it with one color.
     */
    public List<Integer> colors = new ArrayList<>();
    public List<Integer> valueColors = new ArrayList<>();

    public String label = "DataSet";

    public legacy.YAxis.Dependency axisDependency = legacy.YAxis.Dependency.LEFT;

    public boolean highlightEnabled = true;
    public boolean drawValues = true;
    public boolean visible = true;

    public both.ValueFormatter valueFormatter;
    public Typeface valueTypeface;
    /**
     * The default is used as stored, while setValueTextSize converts its argument from dp first.
     */
    public float valueTextSize = 17f;

    @SuppressWarnings("unchecked")
    public BaseEntrySet(List<? extends T> yVals, String label) {
        this.label = label;
        // A null list becomes an empty one, so yVals is never null. Otherwise the caller's list is
        // kept itself, not copied, and the unchecked cast lets a list of a subtype be stored.
        this.yVals = yVals == null ? new ArrayList<T>() : (List<T>) yVals;
        colors.add(Color.rgb(140, 234, 255));
        valueColors.add(Color.BLACK);
        calcMinMax(0, this.yVals.size());
    }

    /**
     * Call this after changing yVals directly; the stored range is not updated otherwise.
     */
    public void notifyDataSetChanged() {
        calcMinMax(0, yVals.size());
    }

    @Override
    public void calcMinMax(int start, int end) {
        int count = yVals.size();
        // An empty list leaves yMin and yMax as they were.
        if (count == 0) {
            return;
        }
        // end counts as inclusive, and 0 or any value past the last point means the last point.
        // With 5 points, end 5 scans 0..4 and end 2 scans 0..2.
        int endValue = (end == 0 || end >= count) ? count - 1 : end;
        // Starting from the opposite extremes lets the first valid point set both values.
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (int i = Math.max(start, 0); i <= endValue; i++) {
            T e = yVals.get(i);
            // Null points and NaN values are gaps, so they do not count.
            if (e != null && !Float.isNaN(e.getVal())) {
                if (entryMin(e) < yMin) yMin = entryMin(e);
                if (entryMax(e) > yMax) yMax = entryMax(e);
            }
        }
        // If no valid point was seen, report 0..0 rather than the sentinels.
        if (yMin == Float.MAX_VALUE) {
            yMin = 0f;
            yMax = 0f;
        }
    }

    /** 数据点在纵轴上占的最低处（K 线为最低价） */
    public float entryMin(T e) {
        return e.getVal();
    }

    /** 数据点在纵轴上占的最高处（K 线为最高价） */
    public float entryMax(T e) {
        return e.getVal();
    }

    @Override
    public int getEntryCount() {
        return yVals.size();
    }

    @Override
    public List<T> getYVals() {
        return yVals;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public T getEntryForIndex(int index) {
        if (index < 0 || index >= yVals.size()) {
            return null;
        }
        return yVals.get(index);
    }

    @Override
    public T getEntryForXIndex(int xIndex) {
        int index = getEntryIndex(xIndex);
        // The index is -1 only for an empty list. Otherwise the point returned may sit at a
        // different x index.
        return index > -1 ? yVals.get(index) : null;
    }

    /** 横轴序号为 xIndex 的数据点的位置（没有时取最近的一个），二分查找 */
    public int getEntryIndex(int xIndex) {
        int low = 0;
        int high = yVals.size() - 1;
        int closest = -1;
        // Example with x indices [0, 2, 2, 5]. Searching for 2, m=1 matches, and stepping back
        // stops because index 0 holds 0, so 1 is returned. Searching for 3, m=1 gives low=2, m=2
        // gives low=3, and m=3 (x 5) gives high=2, so the loop ends with closest 3.
        while (low <= high) {
            int m = (high + low) / 2;
            int x = yVals.get(m).getXIndex();
            if (xIndex == x) {
                // Several points can share an x index; walking left returns the first of them.
                while (m > 0 && yVals.get(m - 1).getXIndex() == xIndex) {
                    m--;
                }
                return m;
            }
            if (xIndex > x) {
                low = m + 1;
            } else {
                high = m - 1;
            }
            // closest is the last midpoint probed, which may lie above or below the target; it
            // stays -1 for an empty list.
            closest = m;
        }
        return closest;
    }

    @Override
    public int getEntryIndex(T e) {
        return yVals.indexOf(e);
    }

    @Override
    public float getYValForXIndex(int xIndex) {
        T e = getEntryForXIndex(xIndex);
        // The x index is checked again because the lookup falls back to a nearby point; a miss
        // gives NaN.
        if (e != null && e.getXIndex() == xIndex) {
            return e.getVal();
        }
        return Float.NaN;
    }

    @Override
    public float[] getYValsForXIndex(int xIndex) {
        // A linear scan that collects every value at this x index, in list order; it returns an
        // empty array when there is none.
        List<Float> found = new ArrayList<>();
        for (int i = 0; i < yVals.size(); i++) {
            T e = yVals.get(i);
            if (e.getXIndex() == xIndex) {
                found.add(e.getVal());
            }
        }
        float[] result = new float[found.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = found.get(i);
        }
        return result;
    }

    @Override
    public float[] getYValuesForXIndex(int xIndex) {
        return getYValsForXIndex(xIndex);
    }

    @Override
    public float[] getValuesForX(int xIndex) {
        return getYValsForXIndex(xIndex);
    }

    @Override
    public float getValueForIndex(int xIndex) {
        return getYValForXIndex(xIndex);
    }

    @Override
    public boolean addEntry(T e) {
        if (e == null) {
            return false;
        }
        float val = e.getVal();
        // first is true when no point has a real value yet. The new point's range then replaces
        // the stored 0..0 instead of widening it: a first value of 5 gives 5..5, not 0..5.
        boolean first = true;
        for (T o : yVals) {
            if (o != null && !Float.isNaN(o.getVal())) {
                first = false;
                break;
            }
        }
        if (Float.isNaN(val)) {
            // 空缺点不参与最值
        } else if (first) {
            yMax = entryMax(e);
            yMin = entryMin(e);
        } else {
            if (yMax < entryMax(e)) yMax = entryMax(e);
            if (yMin > entryMin(e)) yMin = entryMin(e);
        }
        // Appending keeps the order unless the new x index is below the last one. Otherwise the
        // slot comes from the search. Adding 3 to [0, 2, 5], the search ends on index 2 (x 5),
        // which is not below 3, so the list becomes [0, 2, 3, 5]. Adding 1, it ends on index 0 (x
        // 0), so the index is bumped to 1.
        if (yVals.size() > 0 && yVals.get(yVals.size() - 1).getXIndex() > e.getXIndex()) {
            int index = getEntryIndex(e.getXIndex());
            if (yVals.get(index).getXIndex() < e.getXIndex()) {
                index++;
            }
            yVals.add(index, e);
        } else {
            yVals.add(e);
        }
        // Returns false for a NaN point even though the point was still added.
        return !Float.isNaN(val);
    }

    @Override
    public boolean removeEntry(T e) {
        // Removes only the first match, found by equals. The range is then rebuilt, since the
        // removed point may have set it.
        boolean removed = yVals.remove(e);
        if (removed) {
            calcMinMax(0, yVals.size());
        }
        return removed;
    }

    @Override
    public boolean removeLast() {
        if (yVals.size() == 0) {
            return false;
        }
        yVals.remove(yVals.size() - 1);
        calcMinMax(0, yVals.size());
        return true;
    }

    @Override
    public void clear() {
        // This empties the list itself, which is the caller's list when one was passed to the
        // constructor.
        yVals.clear();
        yMin = 0f;
        yMax = 0f;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public legacy.YAxis.Dependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public void setAxisDependency(legacy.YAxis.Dependency dependency) {
        axisDependency = dependency;
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public int getColor(int index) {
        // Colors repeat: with 3 colors, index 4 gets the color at 1. An empty list makes the
        // modulo fail.
        return colors.get(index % colors.size());
    }

    public void setColors(List<Integer> colors) {
        // Keeps the given list itself, while the other setters build new lists; it must not be
        // empty, or getColor fails.
        this.colors = colors;
    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int c : colors) {
            this.colors.add(c);
        }
    }

    /** 只用一种颜色 */
    public void setSingleColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public both.ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            // With no formatter set, a new default one is built on every call and not kept.
            return new vacation.PrimaryComponent(1);
        }
        return valueFormatter;
    }

    @Override
    public void setValueFormatter(both.ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    @Override
    public int getValueTextColor(int index) {
        // Cycles by index the same way getColor does.
        return valueColors.get(index % valueColors.size());
    }

    public void setValueTextColor(int color) {
        // Clears and reuses the list, so exactly one text color remains.
        valueColors.clear();
        valueColors.add(color);
    }

    @Override
    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public void setValueTypeface(Typeface tf) {
        valueTypeface = tf;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        // Converts from dp, so getValueTextSize returns the converted size from now on.
        valueTextSize = late.DrawUtils.dpToPx(size);
    }

    @Override
    public Typeface getTypeface() {
        return getValueTypeface();
    }

    @Override
    public float getTextSize() {
        return getValueTextSize();
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    // the same under the machine-given names

    @Override
    public legacy.PrimaryPan.JetSelf teleguide() {
        return legacy.PrimaryPan.JetSelf.of(axisDependency);
    }

    @Override
    public int polavision() {
        return getEntryCount();
    }

    @Override
    public law.ChartEntry sahaptan(int index) {
        return getEntryForIndex(index);
    }
}
