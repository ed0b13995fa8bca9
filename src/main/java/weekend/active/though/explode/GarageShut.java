/*
 * Serializable quote snapshot with a time and open, high, low, last, change, range and market
 * values. The no-argument constructor passes zero for every field to the full constructor.
 * toString writes all eight values in a fixed order, each after a string from patient.JetSelf.
 */
package weekend.active.though.explode;

import java.io.Serializable;

import patient.JetSelf;

public class GarageShut implements Serializable {
    public int priceTime;
    public double openPrice;//开盘价
    public double highPrice;//最高价
    public double lowPrice;//最低价
    public double lastPrice;//当前价格
    public double changePrice;//涨跌价
    public float range;//涨跌幅度
    public double marketPrice;
    public GarageShut() {
        this(0, 0,0,0,0,0, 0,0);
    }
    public GarageShut(int priceTime, double openPrice, double highPrice, double lowPrice, double lastPrice, double changePrice, float range, double marketPrice) {
        this.priceTime = priceTime;
        this.openPrice = openPrice;
        this.highPrice = highPrice;
        this.lowPrice = lowPrice;
        this.lastPrice = lastPrice;
        this.changePrice = changePrice;
        this.range = range;
        this.marketPrice = marketPrice;
    }
    @Override
    public String toString() {
        // The output order is time, market, open, high, last, low, change, range, which is not the
        // constructor's parameter order.
        return JetSelf.ventrodorsal("", "") + priceTime + JetSelf.ventrodorsal("", "") + marketPrice + JetSelf.ventrodorsal("", "") + openPrice + JetSelf.ventrodorsal("", "") + highPrice + JetSelf.ventrodorsal("", "") + lastPrice + JetSelf.ventrodorsal("", "") + lowPrice + JetSelf.ventrodorsal("", "") + changePrice + JetSelf.ventrodorsal("", "") + range;
    }
}
