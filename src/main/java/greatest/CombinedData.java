/*
 * Holds up to six chart parts (line, bar, scatter, candle, stick, bubble) that share x labels, and
 * keeps the inherited dataSets as the concatenation of their sets. Each setter stores its part and
 * calls init, which rebuilds dataSets in getAllData order before the parent's init runs.
 * notifyDataChanged first notifies each part, then rebuilds. A highlight's dataIndex picks a part
 * in that same order, so the indices shift whenever an earlier part is null.
 */
package greatest;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合图的数据：折线、柱、K 线、美国线、散点、气泡各一份，共用横轴标签；数据集为它们全部数据集之和
 */
public class CombinedData extends authority.ChartData<pot.ItemGroup<? extends law.ChartEntry>> {

    public be.EntryList lineData;
    public doubt.BarData barData;
    public faith.ScatterChartData scatterData;
    public money.CandleData candleData;
    public money.CandleData stickData;
    public vacation.BubbleData bubbleData;

    public CombinedData() {
        super();
    }

    public CombinedData(List<String> xVals) {
        super(xVals);
    }

    public CombinedData(String[] xVals) {
        // The String array form starts with an empty set list, which init fills.
        super(xVals, new ArrayList<pot.ItemGroup<? extends law.ChartEntry>>());
    }

    public void setData(be.EntryList data) {
        lineData = data;
        init();
    }

    public void setData(doubt.BarData data) {
        barData = data;
        init();
    }

    public void setData(faith.ScatterChartData data) {
        scatterData = data;
        init();
    }

    public void setData(money.CandleData data) {
        candleData = data;
        init();
    }

    /** K 线数据画成美国线 */
    public void setStickData(money.CandleData data) {
        stickData = data;
        init();
    }

    public void setData(vacation.BubbleData data) {
        bubbleData = data;
        init();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init() {
        // The list is created on first use and cleared otherwise, so calling setters repeatedly
        // never adds a part's sets twice.
        if (dataSets == null) {
            dataSets = new ArrayList<>();
        } else {
            dataSets.clear();
        }
        for (church.DataContainer data : getAllData()) {
            for (int i = 0; i < data.getDataSetCount(); i++) {
                // Each part's sets are appended in turn. With a bar part of 2 sets and a candle
                // part of 1, dataSets holds bar 0, bar 1, candle 0.
                dataSets.add((pot.ItemGroup<? extends law.ChartEntry>) data.getDataSetByIndex(i));
            }
        }
        // This runs after the list is refilled, so the parent works on the combined sets.
        super.init();
    }

    public be.EntryList getLineData() {
        return lineData;
    }

    public doubt.BarData getBarData() {
        return barData;
    }

    public faith.ScatterChartData getScatterData() {
        return scatterData;
    }

    public money.CandleData getCandleData() {
        return candleData;
    }

    public money.CandleData getStickData() {
        return stickData;
    }

    public vacation.BubbleData getBubbleData() {
        return bubbleData;
    }

    /** 非空的各份数据，按折线、柱、散点、K 线、美国线、气泡的次序 */
    public List<church.DataContainer> getAllData() {
        // A fresh list is built on each call. With only bar and candle set, bar is at index 0 and
        // candle at index 1.
        List<church.DataContainer> data = new ArrayList<>();
        if (lineData != null) data.add(lineData);
        if (barData != null) data.add(barData);
        if (scatterData != null) data.add(scatterData);
        if (candleData != null) data.add(candleData);
        if (stickData != null) data.add(stickData);
        if (bubbleData != null) data.add(bubbleData);
        return data;
    }

    @Override
    public void notifyDataChanged() {
        for (church.DataContainer data : getAllData()) {
            ((church.ChartData<?>) data).notifyDataChanged();
        }
        // The rebuild comes after the parts are notified, so it reads their updated sets.
        init();
    }

    /** 高亮所指的数据点：先按 dataIndex 找到那份数据 */
    @Override
    public law.ChartEntry getEntryForHighlight(possibly.Highlight highlight) {
        List<church.DataContainer> all = getAllData();
        // A dataIndex outside the non-null parts falls back to the parent's lookup over the
        // combined sets.
        if (highlight.getDataIndex() < 0 || highlight.getDataIndex() >= all.size()) {
            return super.getEntryForHighlight(highlight);
        }
        // Every part is read as a church.ChartData, which then resolves the entry within its own
        // sets.
        church.ChartData<?> data = (church.ChartData<?>) all.get(highlight.getDataIndex());
        return data.getEntryForHighlight(highlight);
    }
}
