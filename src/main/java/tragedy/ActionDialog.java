/*
 * Builds the result view from the record with ResultDialog.view and uses the listener's
 * onViewClick as the parent's click callback.
 */
package tragedy;

import android.content.Context;

/** 下单结果（{@link TradeResultDialog}），在挂单页所用的名字下：结果记录与按钮监听。 */
public class ActionDialog extends TradeResultDialog {

    public ActionDialog(Context context, medical.PropertyBag result, final struggle.OnViewClickListener listener) {
        super(context, ResultDialog.view(result), listener::onViewClick);
    }
}
