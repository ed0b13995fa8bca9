package but;

/** A chart that draws candle data as OHLC bars (美国线). */
public interface StickDataProvider extends enterprise.ChartDataProvider {

    money.CandleData getStickData();
}
