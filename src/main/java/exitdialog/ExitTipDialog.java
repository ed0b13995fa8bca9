/*
 * Shows an order result in the trade-result dialog: the result is converted through
 * NuclearGreatest.order, and the caller's listener is wrapped into the dialog's listener type.
 */
package exitdialog;

import android.content.Context;

/** 下单结果的提示框（{@link tragedy.TradeResultDialog}，下单页所用之名）：按钮点击交给回调其 id。 */
public class ExitTipDialog extends tragedy.TradeResultDialog {

    public ExitTipDialog(Context context, medical.JetSelf result, final struggle.OnButtonClickListener listener) {
        super(context, tragedy.NuclearGreatest.order(result), new struggle.ButtonClickListener() {
            @Override
            public void onButtonClick(int id) {
                // The clicked id passes through unchanged.
                listener.onButtonClick(id);
            }
        });
    }
}
