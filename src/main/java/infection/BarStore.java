/*
 * Lazily created shared holder for the chart's bars. getBar returns null for any index outside 0
 * to size-1 instead of throwing.
 */
package infection;

import java.util.ArrayList;

import weekend.active.though.explode.PriceBar;

/**
 * 当前 K 线图所画的 bar（按时间先后）
 */
public class BarStore implements hole.BarSet {

    public static BarStore instance;

    public ArrayList<PriceBar> bars = new ArrayList<>();

    public static BarStore getInstance() {
        if (instance == null) {
            instance = new BarStore();
        }
        return instance;
    }

    public PriceBar getBar(int index) {
        return index >= 0 && index < bars.size() ? bars.get(index) : null;
    }

    @Override
    public ArrayList<PriceBar> getBars() {
        // Returns the live list, not a copy, so callers' additions and removals show up in the
        // store.
        return bars;
    }
}
