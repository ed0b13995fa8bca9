/*
 * Picks the y value that a line chart's fill area extends to for one data set: zero when the set
 * spans both signs, otherwise zero or an edge of the chart's y range, depending on the set's sign
 * and on all chart data.
 */
package seriously;

/**
 * 默认填充基线位置
 */
public class ZeroLineProvider implements discussion.FillLineProvider {
    @Override
    public float getFillLinePosition(appreciate.DataSet dataSet, regard.LineChartProvider provider) {

        float maxY = provider.getYChartMax();
        float minY = provider.getYChartMin();

        // set value base
        float base = 0f;
        // line data
        church.ChartData data = provider.getLineData();

        if (dataSet.getMaxValue() > 0 && dataSet.getMinValue() < 0) {
            // 数据跨越零线时基线为 0
            base = 0f;
        } else {
            // 正常计算
            float max;
            // A set below zero fills up to 0 if any chart data is positive, else up to the chart's
            // y maximum; a non-negative set fills down to 0 or the y minimum by the same rule.
            if(data.getMaxY() > 0){
                max = 0;
            }else{
                max = maxY;
            }
            float min;
            if(data.getMinY() < 0){
                min = 0;
            }else{
                min = minY;
            }

            base = dataSet.getMinValue() >= 0 ? min : max;
        }

        return base;

    }
}
