/*
 * One callback; the contract is null when OrderPickDialog receives a null item.
 */
package car;

/** 单号选择：选中的位置与订单 */
public interface OnOrderPickListener {
    void onPick(int selectedId, medical.TradeRecord contract);
}
