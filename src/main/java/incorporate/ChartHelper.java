package incorporate;

import java.util.List;

/** The K-line tab's chart helper: feeds the main and the indicator chart (it is a {@link kline.KLineChartManager}). */
public interface ChartHelper {

    void setBars(List<? extends weekend.active.though.explode.PriceBar> bars);

    void setMainIndicatorData(fundamental.opposition.impact.weight.IndicatorSeries data);

    void setSecondIndicatorData(fundamental.opposition.impact.weight.IndicatorSeries data);

    void showChart(int code, int period, int interval);

    void appendItem(container.KLineItem item);

    void updateLastItem(container.KLineItem item);

    void refreshIndicators();

    void setCursorConfig(struggle.NumberFormatter config);

    void setDisplayIndex(int digits);

    void setSecondChartVisible(boolean visible);

    void release();
}
