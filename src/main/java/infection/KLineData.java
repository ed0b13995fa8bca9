/*
 * One product and period's K-line data: bars in time order, the main and sub indicator
 * definitions, and their computed series. addBars converts engine lines into KLineBar and keeps
 * count equal to the list size, and clear() resets both. The three bar getters all return the same
 * live list. Indicator setters store KLineService.copyOf of the given series, and hasIndicatorData
 * needs both results.
 */
package infection;

import java.util.ArrayList;
import java.util.List;

import fundamental.opposition.impact.weight.IndicatorData;
import fundamental.opposition.impact.weight.IndicatorSeries;
import fundamental.opposition.japanese.workshop.IndicatorInfo;

import weekend.active.though.explode.GarageShut;
import weekend.active.though.explode.KLineBar;
import weekend.active.though.explode.PriceBar;

/**
 * 一个产品一个周期的 K 线数据：按时间先后的 bar、主图与副图指标的定义（名字与参数）和算出的指标线
 */
public class KLineData implements hole.BarSet {

    public static KLineData instance;

    public ArrayList<PriceBar> bars = new ArrayList<>();
    /** bar 数（添加时刷新） */
    public int count;
    /** 周期（{@link seriously.PrimaryPan#type}） */
    public int period = seriously.PrimaryPan.helix.type;
    /** 是否还有更早的数据：1 有 */
    public int arrowFlag;

    public IndicatorInfo mainIndicator = new IndicatorInfo();
    public IndicatorInfo secondIndicator = new IndicatorInfo();
    public IndicatorData mainData;
    public IndicatorData secondData;

    public KLineData() {
    }

    public KLineData(int period, List<PriceBar> bars) {
        this.period = period;
        // Goes through addBars, so count matches the converted list right after construction.
        addBars(bars);
    }

    public static KLineData getInstance() {
        if (instance == null) {
            instance = new KLineData();
        }
        return instance;
    }

    /** 追加一批 bar（按时间先后；引擎给的 bar 换成 K 线图所画的样子） */
    public void addBars(List<?> lines) {
        if (lines != null) {
            for (Object line : lines) {
                // Each element is cast to GarageShut; an element of another type throws
                // ClassCastException, leaving earlier items added and count stale.
                bars.add(KLineBar.of((GarageShut) line));
            }
        }
        // Runs even for null input, so count is resynced with the existing bars.
        count = bars.size();
    }

    public KLineBar getBar(int index) {
        // Out-of-range indexes give null; with 3 bars, both -1 and 3 return null, while 2 returns
        // the last bar.
        return index >= 0 && index < bars.size() ? KLineBar.of(bars.get(index)) : null;
    }

    public KLineBar getLastBar() {
        return bars.isEmpty() ? null : KLineBar.of(bars.get(bars.size() - 1));
    }

    public void clear() {
        bars.clear();
        count = 0;
    }

    public void clearIndicatorData() {
        mainData = null;
        secondData = null;
    }

    public boolean hasIndicatorData() {
        // True only when both results exist; setting just the main indicator still yields false.
        return mainData != null && secondData != null;
    }

    @Override
    public List<PriceBar> getBars() {
        return bars;
    }

    public int getPeriod() {
        return period;
    }

    public List<PriceBar> getDataList() {
        return bars;
    }

    public List<PriceBar> getPriceList() {
        return bars;
    }

    public IndicatorSeries getMainIndicator() {
        return mainData;
    }

    public void setMainIndicator(IndicatorSeries data) {
        // Stores what copyOf returns rather than data itself, and getMainIndicator hands back that
        // stored object.
        mainData = enjoy.KLineService.copyOf(data);
    }

    public IndicatorSeries getSubIndicator() {
        return secondData;
    }

    public void setSubIndicator(IndicatorSeries data) {
        secondData = enjoy.KLineService.copyOf(data);
    }
}
