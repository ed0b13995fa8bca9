package enterprise;

/** A chart of bars, lines, candles, scatter or bubbles, as its data providers extend it; it is a {@link ChartDataProvider}. */
public interface BaseHost extends ChartDataProvider {
}
