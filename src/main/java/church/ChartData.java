/*
 * Holds the x-axis labels and a list of data sets, and caches figures derived from them: the total
 * entry count, the longest label length, and the y extremes overall and per left and right axis.
 * init replaces null lists with empty ones and recomputes all of these. Adding or removing a data
 * set or an entry updates the count and recomputes the extremes over every x index. The interface
 * methods with machine-given names only forward to the plain accessors.
 */
package church;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 一张图的数据：横轴标签（xVals）与若干数据集（dataSets），以及全体与左右纵轴各自的最值
 */
public class ChartData<T extends escape.DataSet<?>> implements BaseChartData, ChartDataModel<T>, DataContainer,
        JetSelf, doubt.XValueChartData, authority.JetSelf {

    /**
     * These extremes mean something only after calcMinMax has run. They are 0 when there are no
     * data sets or when every set is empty.
     */
    public float yMax = 0f;
    public float yMin = 0f;
    public float leftAxisMax = 0f;
    public float leftAxisMin = 0f;
    public float rightAxisMax = 0f;
    public float rightAxisMin = 0f;

    /**
     * Sum of entry counts over all sets. addDataSet and addEntry keep it up to date step by step,
     * while calcYValCount rebuilds it from scratch.
     */
    public int yValCount = 0;
    public float xValMaximumLength = 0f;

    public List<String> xVals;
    public List<T> dataSets;

    /**
     * Does not call init, so derived values keep their defaults (xValMaximumLength 0) until
     * notifyDataChanged runs.
     */
    public ChartData() {
        xVals = new ArrayList<>();
        dataSets = new ArrayList<>();
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up
     * here.
     */
    public ChartData(List<String> xVals) {
        this.xVals = xVals;
        this.dataSets = new ArrayList<>();
        init();
    }

    public ChartData(String[] xVals) {
        // Copies the array into a new ArrayList because Arrays.asList is fixed-size, and addXValue
        // would otherwise throw UnsupportedOperationException.
        this(new ArrayList<>(Arrays.asList(xVals)));
    }

    public ChartData(List<String> xVals, List<T> sets) {
        this.xVals = xVals;
        this.dataSets = sets;
        init();
    }

    public ChartData(String[] xVals, List<T> sets) {
        this(new ArrayList<>(Arrays.asList(xVals)), sets);
    }

    /** 单个数据集的便利写法 */
    public static <S> List<S> single(S set) {
        // A null set gives an empty list rather than a list holding null.
        List<S> sets = new ArrayList<>();
        if (set != null) {
            sets.add(set);
        }
        return sets;
    }

    public void init() {
        // Replacing null lists with empty ones lets the loops below and every accessor skip null
        // checks.
        if (xVals == null) {
            xVals = new ArrayList<>();
        }
        if (dataSets == null) {
            dataSets = new ArrayList<>();
        }
        calcMinMax(0, yValCount);
        calcYValCount();
        calcXValMaximumLength();
    }

    public void calcXValMaximumLength() {
        // Lengths are counted in chars, a null label counts as 0, and the result is never below 1.
        // An empty list also gives 1. Example: labels "9:30" and "10:00" give 5.
        if (xVals.size() <= 0) {
            xValMaximumLength = 1;
            return;
        }
        int max = 1;
        for (int i = 0; i < xVals.size(); i++) {
            String x = xVals.get(i);
            int length = x == null ? 0 : x.length();
            if (length > max) {
                max = length;
            }
        }
        xValMaximumLength = max;
    }

    public void calcYValCount() {
        // Reset first so that repeated calls do not add to an old total.
        yValCount = 0;
        for (int i = 0; i < dataSets.size(); i++) {
            yValCount += dataSets.get(i).getEntryCount();
        }
    }

    /** 在横轴序号 [start, end] 里求最值；一侧纵轴没有数据集时取另一侧的 */
    public void calcMinMax(int start, int end) {
        // Each set first recomputes its own extremes for the range, and sets with no entries are
        // then skipped. Example: a left set spanning 2 to 8 and a left set spanning 5 to 12, with
        // no right set, give yMin 2 and yMax 12, left 2 to 12, and the right axis copied as 2 to
        // 12.
        if (dataSets == null || dataSets.size() < 1) {
            yMax = 0f;
            yMin = 0f;
            return;
        }
        // Sentinel start values, so the first non-empty set's numbers always replace them.
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (int i = 0; i < dataSets.size(); i++) {
            T set = dataSets.get(i);
            set.calcMinMax(start, end);
            if (set.getEntryCount() == 0) continue;
            if (set.getYMin() < yMin) yMin = set.getYMin();
            if (set.getYMax() > yMax) yMax = set.getYMax();
        }
        // yMin is still the sentinel only when no set had entries, so the overall range collapses
        // to 0.
        if (yMin == Float.MAX_VALUE) {
            yMin = 0f;
            yMax = 0f;
        }

        // Each axis is seeded from its first non-empty set, and the loops below only widen that
        // seed.
        T firstLeft = getFirst(legacy.YAxis.Dependency.LEFT);
        T firstRight = getFirst(legacy.YAxis.Dependency.RIGHT);
        if (firstLeft != null) {
            leftAxisMax = firstLeft.getYMax();
            leftAxisMin = firstLeft.getYMin();
            for (T set : dataSets) {
                if (set.getAxisDependency() == legacy.YAxis.Dependency.LEFT && set.getEntryCount() > 0) {
                    if (set.getYMin() < leftAxisMin) leftAxisMin = set.getYMin();
                    if (set.getYMax() > leftAxisMax) leftAxisMax = set.getYMax();
                }
            }
        }
        if (firstRight != null) {
            rightAxisMax = firstRight.getYMax();
            rightAxisMin = firstRight.getYMin();
            for (T set : dataSets) {
                if (set.getAxisDependency() == legacy.YAxis.Dependency.RIGHT && set.getEntryCount() > 0) {
                    if (set.getYMin() < rightAxisMin) rightAxisMin = set.getYMin();
                    if (set.getYMax() > rightAxisMax) rightAxisMax = set.getYMax();
                }
            }
        }
        // An axis with no non-empty set borrows the other side's range, so both axes still get a
        // usable scale.
        if (firstLeft == null) {
            leftAxisMax = rightAxisMax;
            leftAxisMin = rightAxisMin;
        } else if (firstRight == null) {
            rightAxisMax = leftAxisMax;
            rightAxisMin = leftAxisMin;
        }
    }

    public T getFirst(legacy.YAxis.Dependency dependency) {
        // Returns the first set on that axis that has entries, or null if there is none.
        for (T set : dataSets) {
            if (set.getAxisDependency() == dependency && set.getEntryCount() > 0) {
                return set;
            }
        }
        return null;
    }

    @Override
    public int getDataSetCount() {
        return dataSets == null ? 0 : dataSets.size();
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMin(legacy.YAxis.Dependency dependency) {
        return dependency == legacy.YAxis.Dependency.LEFT ? leftAxisMin : rightAxisMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getYMax(legacy.YAxis.Dependency dependency) {
        return dependency == legacy.YAxis.Dependency.LEFT ? leftAxisMax : rightAxisMax;
    }

    public float getMinY() {
        return getYMin();
    }

    public float getMaxY() {
        return getYMax();
    }

    public float getXValMaximumLength() {
        return xValMaximumLength;
    }

    public int getYValCount() {
        return yValCount;
    }

    public List<String> getXVals() {
        return xVals;
    }

    @Override
    public List<String> getLabels() {
        return xVals;
    }

    public int getXValCount() {
        return xVals.size();
    }

    @Override
    public int getXValueCount() {
        return getXValCount();
    }

    public void addXValue(String xVal) {
        if (xVal != null && xVal.length() > xValMaximumLength) {
            xValMaximumLength = xVal.length();
        }
        xVals.add(xVal);
    }

    public void removeXValue(int index) {
        xVals.remove(index);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    @Override
    public T getDataSetByIndex(int index) {
        // An out-of-range index or a null list gives null instead of throwing.
        if (dataSets == null || index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    @Override
    public T getDataSet(int index) {
        return getDataSetByIndex(index);
    }

    public T getDataSetByLabel(String label, boolean ignoreCase) {
        int index = getDataSetIndexByLabel(label, ignoreCase);
        // A miss (-1) becomes null.
        return index < 0 ? null : dataSets.get(index);
    }

    public int getDataSetIndexByLabel(String label, boolean ignoreCase) {
        // The first match wins when labels are duplicated. label must be non-null because its own
        // equals is called.
        for (int i = 0; i < dataSets.size(); i++) {
            String l = dataSets.get(i).getLabel();
            if (ignoreCase ? label.equalsIgnoreCase(l) : label.equals(l)) {
                return i;
            }
        }
        return -1;
    }

    public int getIndexOfDataSet(T dataSet) {
        return dataSets.indexOf(dataSet);
    }

    /** 高亮所指的数据点 */
    public law.ChartEntry getEntryForHighlight(possibly.Highlight highlight) {
        // A data set index out of range gives null. Finding the entry for the x index is left to
        // the data set.
        if (highlight.getDataSetIndex() < 0 || highlight.getDataSetIndex() >= dataSets.size()) {
            return null;
        }
        Object e = dataSets.get(highlight.getDataSetIndex()).getEntryForXIndex(highlight.getXIndex());
        return (law.ChartEntry) e;
    }

    public void addDataSet(T set) {
        // A null set is ignored. The count is raised before the append, and the extremes are then
        // recomputed over all labels.
        if (set == null) return;
        yValCount += set.getEntryCount();
        dataSets.add(set);
        calcMinMax(0, xVals.size());
    }

    public boolean removeDataSet(T set) {
        boolean removed = set != null && dataSets.remove(set);
        if (removed) {
            // The whole count is recomputed here rather than subtracting the removed set's
            // entries.
            calcYValCount();
            calcMinMax(0, xVals.size());
        }
        return removed;
    }

    /** 把数据点加进第 dataSetIndex 个数据集 */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addEntry(law.ChartEntry e, int dataSetIndex) {
        // An out-of-range index is ignored without error. If the set rejects the entry, neither
        // the count nor the extremes change.
        if (dataSets.size() > dataSetIndex && dataSetIndex >= 0) {
            escape.DataSet set = dataSets.get(dataSetIndex);
            if (!set.addEntry(e)) return;
            yValCount += 1;
            calcMinMax(0, xVals.size());
        }
    }

    public List<Integer> getColors() {
        // Colors are joined in data set order, each set contributing its whole list.
        List<Integer> colors = new ArrayList<>();
        for (T set : dataSets) {
            colors.addAll(set.getColors());
        }
        return colors;
    }

    public void notifyDataChanged() {
        // Rebuilds every derived value from the current lists.
        init();
    }

    public void setValueFormatter(both.ValueFormatter f) {
        for (T set : dataSets) set.setValueFormatter(f);
    }

    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) set.setDrawValues(enabled);
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : dataSets) set.setHighlightEnabled(enabled);
    }

    public boolean isHighlightEnabled() {
        // True only when every set has highlighting enabled; an empty list gives true.
        for (T set : dataSets) {
            if (!set.isHighlightEnabled()) return false;
        }
        return true;
    }

    public void clearValues() {
        // Only the data sets are cleared and the labels stay. Recomputing then leaves the count at
        // 0 and the extremes at 0.
        dataSets.clear();
        notifyDataChanged();
    }

    // the same under the machine-given names

    @Override
    public void ventrodorsal(String xVal) {
        addXValue(xVal);
    }

    @Override
    public List<String> carpus() {
        return getXVals();
    }

    @Override
    public List<T> interrogator() {
        return getDataSets();
    }

    @Override
    public T grenadier(String label, boolean ignoreCase) {
        return getDataSetByLabel(label, ignoreCase);
    }

    @Override
    public T lanital(int index) {
        return getDataSetByIndex(index);
    }

    @Override
    public int shammy() {
        return getDataSetCount();
    }

    @Override
    public int elaboration() {
        return getXValCount();
    }
}
