/*
 * Adapts KLineChartManager to the ChartHelper calls. setBars and the two indicator setters only
 * store data, and showChart packs the stored bars and indicators into a KLineData and passes it to
 * setKLineData. appendItem and updateLastItem feed live quotes to the chart only while currentData
 * is non-null, so they do nothing after release. release clears both charts and drops currentData.
 */
package pipe;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import fundamental.opposition.impact.weight.IndicatorSeries;
import weekend.active.though.explode.PriceBar;

/**
 * {@link kline.KLineChartManager} under the names the K-line tab drives it by: it keeps the bars and indicator lines
 * it is given and shows them when the tab asks.
 */
public class KLineChartHelper extends kline.KLineChartManager implements incorporate.ChartHelper {

    public List<PriceBar> bars = new ArrayList<>();
    public IndicatorSeries mainData = new IndicatorSeries();
    public IndicatorSeries secondData = new IndicatorSeries();

    public KLineChartHelper(army.start.distribute.identity.KLineChart main, army.start.distribute.identity.KLineChart second, Activity activity) {
        super(activity, main, second);
    }

    @Override
    public void setBars(List<? extends PriceBar> bars) {
        // Copies the list, so later changes to the caller's list do not reach the chart.
        this.bars = new ArrayList<>(bars);
    }

    @Override
    public void setMainIndicatorData(IndicatorSeries data) {
        // Null becomes an empty series, so mainData is never null when it is passed to the chart.
        mainData = data == null ? new IndicatorSeries() : data;
    }

    @Override
    public void setSecondIndicatorData(IndicatorSeries data) {
        secondData = data == null ? new IndicatorSeries() : data;
    }

    /** 以周期（按 bar 的秒数）画出收下的 bar 与指标线 */
    @Override
    public void showChart(int code, int period, int interval) {
        // The bar type comes from the interval argument through PrimaryPan.ofInterval.
        infection.KLineData data = new infection.KLineData(seriously.PrimaryPan.ofInterval(interval).type, bars);
        data.setMainIndicator(mainData);
        data.setSubIndicator(secondData);
        setKLineData(data);
    }

    @Override
    public void appendItem(container.KLineItem item) {
        if (currentData != null) {
            appendBar(item.toQuote(), mainData, secondData);
        }
    }

    @Override
    public void updateLastItem(container.KLineItem item) {
        if (currentData != null) {
            updateLastBar(item.toQuote(), mainData, secondData);
        }
    }

    @Override
    public void refreshIndicators() {
        updateIndicator(mainData, true);
        updateIndicator(secondData, false);
    }

    @Override
    public void setCursorConfig(struggle.NumberFormatter config) {
        // A null config keeps the current precision.
        if (config != null) {
            setPrecision(config.decimals);
        }
    }

    @Override
    public void setDisplayIndex(int digits) {
        setPrecision(digits);
    }

    @Override
    public void setSecondChartVisible(boolean visible) {
        // GONE, rather than INVISIBLE, makes the second chart give up its layout space.
        rightChart.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void release() {
        leftChart.clear();
        rightChart.clear();
        currentData = null;
    }
}
