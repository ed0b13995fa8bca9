/*
 * One callback that takes the chosen position and its StockInfo.
 */
package car;

/**
 * 指标选择回调
 */
public interface IndicatorListener {
    void onSelected(int position, medical.StockInfo stockInfo);
}
