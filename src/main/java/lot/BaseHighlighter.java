package lot;

/** {@link Highlighter} with the value of one data set at a touched x index, which the bar highlighter builds on. */
public class BaseHighlighter<T extends enterprise.ChartView> extends Highlighter<T> {

    public BaseHighlighter(T chart) {
        super(chart);
    }

    /** 第 dataSetIndex 个数据集在横轴序号 xIndex 处的值；没有时为空 */
    public strength.SelectionInfo getSelection(int xIndex, float y, int dataSetIndex) {
        church.ChartData<?> data = chart.getData();
        if (data == null) {
            return null;
        }
        escape.DataSet<?> set = data.getDataSetByIndex(dataSetIndex);
        if (set == null) {
            return null;
        }
        float value = set.getYValForXIndex(xIndex);
        if (Float.isNaN(value)) {
            return null;
        }
        return new strength.SelectionInfo(value, dataSetIndex, set);
    }
}
