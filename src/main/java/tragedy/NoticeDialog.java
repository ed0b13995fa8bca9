/*
 * Builds the result view from the record with ResultDialog.view and uses the listener's onClick as
 * the parent's click callback.
 */
package tragedy;

import android.content.Context;

/** 下单结果（{@link TradeResultDialog}），在平仓页所用的名字下：结果记录与按钮监听。 */
public class NoticeDialog extends TradeResultDialog {

    public NoticeDialog(Context context, medical.PropertyBag result, final struggle.OnDialogClickListener listener) {
        super(context, ResultDialog.view(result), listener::onClick);
    }
}
