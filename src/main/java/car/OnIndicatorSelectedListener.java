/*
 * Implementers write onIndicatorSelected, and the inherited onSelected calls it with the same
 * arguments.
 */
package car;

/** 指标选择回调（{@link IndicatorListener}）在 K 线页所用的名字下 */
public interface OnIndicatorSelectedListener extends IndicatorListener {

    void onIndicatorSelected(int position, medical.StockInfo stockInfo);

    @Override
    default void onSelected(int position, medical.StockInfo stockInfo) {
        onIndicatorSelected(position, stockInfo);
    }
}
