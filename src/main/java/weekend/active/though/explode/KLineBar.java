/*
 * A PriceBar subtype that adds only a conversion from any GarageShut.
 */
package weekend.active.though.explode;

/**
 * K 线图上的一根 bar（即 {@link PriceBar}）在 K 线页所用的名字下
 */
public class KLineBar extends PriceBar {

    public KLineBar() {
        super();
    }

    public KLineBar(int priceTime, double openPrice, double highPrice, double lowPrice, double lastPrice, double changePrice, float range, double marketPrice) {
        super(priceTime, openPrice, highPrice, lowPrice, lastPrice, changePrice, range, marketPrice);
    }

    /** 同一根 bar 以本类的样子（本身已是时原样返回） */
    public static KLineBar of(GarageShut bar) {
        // A null bar gives null, and an existing KLineBar is returned as the same object. Any
        // other GarageShut, such as a OneK or a plain PriceBar, is rebuilt field by field as a new
        // KLineBar.
        if (bar == null || bar instanceof KLineBar) {
            return (KLineBar) bar;
        }
        return new KLineBar(bar.priceTime, bar.openPrice, bar.highPrice, bar.lowPrice, bar.lastPrice, bar.changePrice,
                bar.range, bar.marketPrice);
    }
}
