/*
 * Collects highlight candidates at a touched x index. getSelectionDetailsAt walks the chart's data
 * sets, keeps the ones with highlighting enabled, and turns each value at that x into a pixel y
 * through the set's axis transformer. buildHighlights turns each detail into a candidate. For
 * combined data it adds to the detail's data set index the set counts of the parts before the
 * detail's dataIndex.
 */
package lot;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link Highlighter} for charts whose data may be combined data: the candidates at a touched x index come from
 * {@link #getSelectionDetailsAt}, and their data set index counts through all the parts of combined data.
 */
public class ChartHighlighter<T extends enterprise.AxisChart> extends Highlighter<T> {

    public ChartHighlighter(T chart) {
        super(chart);
    }

    /** 横轴序号 x 处每个可高亮数据集的值；dataSetIndex 大于 -1 时只取那一个数据集 */
    public List<strength.SelectionDetail> getSelectionDetailsAt(int x, int dataSetIndex) {
        List<strength.SelectionDetail> details = new ArrayList<>();
        church.ChartData<?> data = chart.getData();
        if (data == null) {
            return details;
        }
        // A single buffer is reused. Only index 1 (y) is set and x stays 0, so only the converted
        // y is read.
        float[] pts = new float[2];
        for (int i = 0; i < data.getDataSetCount(); i++) {
            // A dataSetIndex above -1 limits the scan to that one set; -1 or lower scans every
            // set.
            if (dataSetIndex > -1 && dataSetIndex != i) {
                continue;
            }
            escape.DataSet<?> set = data.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (float val : set.getValuesForX(x)) {
                pts[1] = val;
                // Converts in place, overwriting pts[1] with the pixel y; a NaN result is skipped
                // below.
                chart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
                if (!Float.isNaN(pts[1])) {
                    details.add(new strength.SelectionDetail(pts[1], val, 0, i, set));
                }
            }
        }
        return details;
    }

    @Override
    public List<strength.HighlightCandidate> buildHighlights(int xIndex, int axis) {
        List<strength.HighlightCandidate> candidates = new ArrayList<>();
        church.ChartData<?> data = chart.getData();
        // For plain data parts stays null, which leaves every index unchanged.
        List<church.DataContainer> parts = data instanceof greatest.CombinedData
                ? ((greatest.CombinedData) data).getAllData() : null;
        // The axis argument is passed as the data set filter, so -1 takes all sets.
        for (strength.SelectionDetail d : getSelectionDetailsAt(xIndex, axis)) {
            int index = d.dataSetIndex;
            if (parts != null) {
                // 组合数据：数据集序号按前面各份数据的数据集个数累加
                for (int i = 0; i < d.dataIndex && i < parts.size(); i++) {
                    // Example: with parts holding 2 and 3 sets and a dataIndex of 2, the index
                    // grows by 5; the size check stops at the last part.
                    index += parts.get(i).getDataSetCount();
                }
            }
            candidates.add(new strength.HighlightCandidate(d.y, d.value, d.dataIndex, index, d.dataSet));
        }
        return candidates;
    }
}
