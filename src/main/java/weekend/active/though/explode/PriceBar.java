/*
 * Adds no state or behaviour; both constructors pass straight to GarageShut, and KLineBar builds
 * on this class.
 */
package weekend.active.though.explode;

/**
 * K线图上的一根 bar（即 {@link GarageShut}）
 */
public class PriceBar extends GarageShut {

    public PriceBar() {
        super();
    }

    public PriceBar(int priceTime, double openPrice, double highPrice, double lowPrice, double lastPrice, double changePrice, float range, double marketPrice) {
        super(priceTime, openPrice, highPrice, lowPrice, lastPrice, changePrice, range, marketPrice);
    }
}
