/*
 * Chart data source that additionally supplies candle data through getCandleData.
 */
package trade;

public interface CandleDataProvider extends enterprise.ChartDataProvider {
    money.CandleData getCandleData();
}
