package fundamental.career.beer;

/**
 * 分时/K线请求信息（即 {@link TrendRequest}）
 */
public class StockInfo extends TrendRequest {
}
