/*
 * Gives value formatting for chart labels, and routes the ChartData label call to
 * getFormattedValue.
 */
package both;

/**
 * 把数据点的数值格式化为画在图上的文字
 */
public interface ValueFormatter extends ChartData, Component {

    String getFormattedValue(float value, law.ChartEntry entry, int dataSetIndex, against.ViewPortHandler viewPortHandler);

    @Override
    default String getLabel(float value, law.ChartTransform entry, int dataSetIndex, against.ViewPortHandler viewPortHandler) {
        // The entry must be a ChartEntry or null, or else the cast throws ClassCastException.
        return getFormattedValue(value, (law.ChartEntry) entry, dataSetIndex, viewPortHandler);
    }
}
