/*
 * Operations a K-line chart manager offers: precision and indicator type settings, a full data
 * load, a main chart refresh, indicator updates, and appendBar and updateLastBar, which take the
 * new bar with its indicator series.
 */
package contract;

/**
 * K 线图管理者对外的操作：精度、数据、主图类型、指标、推送的新 bar 与最后一根的更新
 */
public interface KLineChartContract {

    void updatePrecision(int type);

    void setIndicatorType(int type);

    void setKLineData(infection.KLineData data);

    void setPrecision(int type);

    void refreshMainChart();

    void updateIndicator(fundamental.opposition.impact.weight.IndicatorSeries data, boolean isTime);

    void appendBar(container.QuoteData tipData, fundamental.opposition.impact.weight.IndicatorSeries result,
                   fundamental.opposition.impact.weight.IndicatorSeries times);

    void updateLastBar(container.QuoteData tipData, fundamental.opposition.impact.weight.IndicatorSeries result,
                       fundamental.opposition.impact.weight.IndicatorSeries times);
}
