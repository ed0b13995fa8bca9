package enjoy;

import java.util.ArrayList;

import fundamental.opposition.impact.weight.IndicatorSeries;
import fundamental.opposition.justice.sing.KLineIndicatorData;

import infection.KLineData;

import weekend.active.though.explode.GarageShut;
import weekend.active.though.explode.KLineBar;

/**
 * The K-line service ({@link JetSelf}) as the K-line tab uses it: it asks the engine for a product's bars and
 * indicator lines and keeps what arrives in {@link KLineData}. A pushed bar or tick falls into the bar of the current
 * period ({@link loose.ChartSettings#getPeriod()}) that contains its time: the last bar is updated, a later one begun.
 */
public class KLineService extends JetSelf {

    public static KLineService service;

    /** 自动刷新开着时不另外请求 */
    public boolean autoRefresh = false;

    public static KLineService getInstance() {
        if (service == null) {
            service = new KLineService();
        }
        return service;
    }

    /** 请求一个产品在某周期的 bar（从 startTime 往前；0 为最新的一页） */
    public void requestKLine(int code, int period, int interval, int startTime) {
        recover.JetSelf.reluctate().biedermeier(code, interval, period, startTime, -200, new ArrayList());
    }

    /** 收到的指标线：主图与副图 */
    public void setDataPoint(KLineIndicatorData point) {
        if (point == null) {
            return;
        }
        KLineData.getInstance().mainData = copyOf(point.superIndic);
        KLineData.getInstance().secondData = copyOf(point.secondIndic);
    }

    public static fundamental.opposition.impact.weight.IndicatorData copyOf(IndicatorSeries series) {
        fundamental.opposition.impact.weight.IndicatorData data = new fundamental.opposition.impact.weight.IndicatorData();
        if (series != null) {
            data.mergeHistory(series);
        }
        return data;
    }

    /**
     * 推来的一根 bar（或一笔成交）：落在最后一根之内则更新它（最高、最低、收盘），晚于它则起一根新的；
     * 同时更新指标线。返回 1 为新起一根，0 为更新最后一根，-1 为早于最后一根而不收
     */
    public int updateBar(GarageShut bar, KLineIndicatorData point) {
        if (bar == null) {
            return -1;
        }
        KLineData data = KLineData.getInstance();
        seriously.PrimaryPan period = loose.ChartSettings.getInstance().getPeriod();
        int start = (int) period.barStart(bar.priceTime);
        KLineBar last = data.getLastBar();
        int status;
        if (last != null && (int) period.barStart(last.priceTime) == start) {
            last.highPrice = Math.max(last.highPrice, bar.highPrice);
            last.lowPrice = Math.min(last.lowPrice, bar.lowPrice);
            last.lastPrice = bar.lastPrice;
            last.changePrice = bar.changePrice;
            last.range = bar.range;
            data.bars.set(data.bars.size() - 1, last);
            status = 0;
        } else if (last == null || last.priceTime < start) {
            KLineBar begun = new KLineBar(start, bar.openPrice, bar.highPrice, bar.lowPrice, bar.lastPrice, bar.changePrice,
                    bar.range, bar.marketPrice);
            ArrayList<KLineBar> one = new ArrayList<>();
            one.add(begun);
            data.addBars(one);
            status = 1;
        } else {
            return -1;
        }
        if (point != null) {
            if (data.mainData != null && point.superIndic != null) {
                data.mainData.updateLines(status == 1, point.superIndic);
            }
            if (data.secondData != null && point.secondIndic != null) {
                data.secondData.updateLines(status == 1, point.secondIndic);
            }
        }
        return status;
    }
}
