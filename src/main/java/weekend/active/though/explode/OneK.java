/*
 * Adds no state or behaviour; both constructors pass straight to GarageShut, the full one taking
 * the time, the prices, the change, the range and the market price.
 */
package weekend.active.though.explode;

/**
 * 一根K线（即 {@link GarageShut}）
 */
public class OneK extends GarageShut {

    public OneK() {
        super();
    }

    public OneK(int priceTime, double openPrice, double highPrice, double lowPrice, double lastPrice, double changePrice, float range, double marketPrice) {
        super(priceTime, openPrice, highPrice, lowPrice, lastPrice, changePrice, range, marketPrice);
    }
}
