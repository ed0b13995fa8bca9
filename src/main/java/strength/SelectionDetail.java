/*
 * A Span subclass that also keeps each constructor argument in its own field. The shorter
 * constructors chain to the full one with a data index of 0, and the shortest also sets y to NaN.
 */
package strength;

/**
 * 触摸处横轴序号上的一个候选值（{@link Span}）：它在屏幕上的 y（start）、数值（end）、
 * 组合图中的数据序号（offset）、数据集序号（length）与数据集（parent）
 */
public class SelectionDetail extends Span {

    public float y;
    public float value;
    public int dataIndex;
    public int dataSetIndex;
    public escape.ChartDataSet dataSet;

    public SelectionDetail(float y, float value, int dataIndex, int dataSetIndex, escape.ChartDataSet set) {
        super(y, value, dataIndex, dataSetIndex, set);
        this.y = y;
        this.value = value;
        this.dataIndex = dataIndex;
        this.dataSetIndex = dataSetIndex;
        this.dataSet = set;
    }

    public SelectionDetail(float y, float value, int dataSetIndex, escape.ChartDataSet set) {
        this(y, value, 0, dataSetIndex, set);
    }

    public SelectionDetail(float value, int dataSetIndex, escape.ChartDataSet set) {
        // Float.NaN marks y as absent; NaN compares unequal to every value, itself included, so
        // test it with Float.isNaN.
        this(Float.NaN, value, 0, dataSetIndex, set);
    }
}
