/*
 * Adapts the parent's car.JetSelf pick callback to OnOrderPickListener, turning each picked item
 * into a TradeRecord that carries the same values.
 */
package celebration;

import android.content.Context;

/** 单号选择弹窗（{@link JetSelf}），在改单表单所用的名字下。 */
public class OrderPickDialog extends JetSelf {

    public OrderPickDialog(Context context, int mode, int style, final car.OnOrderPickListener listener) {
        super(context, mode, style, new car.JetSelf() {
            @Override
            public void ventrodorsal(int position, medical.JetSelf item) {
                medical.TradeRecord contract = null;
                // A null item reaches the listener as a null contract, not as an empty record.
                if (item != null) {
                    contract = new medical.TradeRecord();
                    contract.values = item.values;
                }
                listener.onPick(position, contract);
            }
        });
    }

    /**
     * Simply calls the parent's refreshAdapter.
     */
    public void refresh() {
        refreshAdapter();
    }
}
