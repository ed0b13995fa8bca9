/*
 * Maps a stored index to the style used to draw the main chart.
 */
package type;

/**
 * 主图的画法：K 线（蜡烛）、美国线、收盘价折线，序号同 chart_k_types 里的次序
 */
public enum MainChartType {
    CANDLE, BAR, LINE;

    public static MainChartType of(int index) {
        MainChartType[] values = values();
        // Out-of-range indexes fall back to CANDLE: -1 and 3 give CANDLE, while 1 gives BAR.
        return index >= 0 && index < values.length ? values[index] : CANDLE;
    }
}
