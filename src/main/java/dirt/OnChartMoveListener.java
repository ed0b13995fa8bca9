package dirt;

/** The K-line chart's scrolling listener: told when the chart has been scrolled to its first bar. */
public interface OnChartMoveListener {

    void onScrollToStart(int position);
}
