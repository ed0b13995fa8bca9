/*
 * One highlighted chart point, stored in the inherited WeightedItem fields and read back through
 * chart-style getters. The four small interfaces it implements each describe a subset of those
 * getters. equalTo compares identity fields but not the value.
 */
package possibly;

/**
 * 高亮的一个数据点：横轴序号（code）、数值（weight）、数据集序号（size）、堆叠序号（count），
 * 组合图中的数据序号（extra）与堆叠柱中的一段（source）
 */
public class Highlight extends WeightedItem implements PanHighlight, HighlightPoint, KViewData, Selection {

    public Highlight(int xIndex, float value, int dataSetIndex, int stackIndex) {
        super(xIndex, value, dataSetIndex, stackIndex);
    }

    public Highlight(int xIndex, float value, int dataIndex, int dataSetIndex, int stackIndex) {
        // The argument order differs from the superclass, where the data index comes last.
        super(xIndex, value, dataSetIndex, stackIndex, dataIndex);
    }

    public Highlight(int xIndex, float value, int dataSetIndex, int stackIndex, sand.ValueRange range) {
        // A highlight with a range passes -1 as its data index.
        super(xIndex, value, dataSetIndex, stackIndex, -1, range);
    }

    public Highlight(int xIndex, int dataSetIndex) {
        // A highlight with no value and no stack: the value is NaN and stackIndex is -1.
        this(xIndex, Float.NaN, dataSetIndex, -1);
    }

    public int getXIndex() {
        return code;
    }

    public float getValue() {
        return weight;
    }

    public int getDataSetIndex() {
        return size;
    }

    public int getStackIndex() {
        return count;
    }

    public int getDataIndex() {
        return extra;
    }

    public void setDataIndex(int dataIndex) {
        extra = dataIndex;
    }

    public sand.ValueRange getRange() {
        return source;
    }

    public boolean equalTo(Highlight h) {
        // Compares the x index, data set, stack and data index, but not the value or range. Two
        // highlights of one point with different values therefore count as equal.
        return h != null && code == h.code && size == h.size && count == h.count && extra == h.extra;
    }
}
