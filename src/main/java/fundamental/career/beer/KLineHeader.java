package fundamental.career.beer;

/** The K-line request's header ({@link TrendRequest}: product, interval, start time, count) under the name the K-line tab reads it. */
public class KLineHeader extends TrendRequest {
}
