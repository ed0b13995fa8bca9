/*
 * Chart data provider that also supplies scatter-chart data through getScatterData.
 */
package valuable;

public interface ScatterDataProvider extends enterprise.ChartDataProvider {

    faith.ScatterChartData getScatterData();
}
