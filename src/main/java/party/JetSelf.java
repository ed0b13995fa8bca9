/*
 * Opens the trade result dialog for a medical.JetSelf result and hands each pressed button id to
 * the listener's ventrodorsal.
 */
package party;

import android.content.Context;

/** 下单失败的提示框（{@link TradeResultDialog}，下单页所用之名）：按钮点击交给回调其 id。 */
public class JetSelf extends TradeResultDialog {

    public JetSelf(Context context, medical.JetSelf result, final struggle.PrimaryPan listener) {
        super(context, record(result), new struggle.DialogListener() {
            @Override
            public void onAction(int id) {
                listener.ventrodorsal(id);
            }
        });
    }

    /**
     * Assigns the result's values field to a new ResultJson; result must not be null, and the
     * listener is also called without a check.
     */
    public static medical.ResultJson record(medical.JetSelf result) {
        medical.ResultJson record = new medical.ResultJson();
        record.values = result.values;
        return record;
    }
}
