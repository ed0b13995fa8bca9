/*
 * Adapts the trade result dialog: a DialogListener is made that forwards each action id to the
 * given button listener.
 */
package confirmdialog;

import android.content.Context;

/** 下单失败的提示框（{@link party.TradeResultDialog}，下单页所用之名）：按钮点击交给回调其 id。 */
public class ConfirmTipDialog extends party.TradeResultDialog {

    public ConfirmTipDialog(Context context, medical.JetSelf result, final struggle.OnButtonClickListener listener) {
        super(context, party.JetSelf.record(result), new struggle.DialogListener() {
            @Override
            public void onAction(int id) {
                // The listener is used only at click time, so a null listener fails then, not in
                // the constructor.
                listener.onButtonClick(id);
            }
        });
    }
}
