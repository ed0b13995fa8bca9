/*
 * Shows a TradeResultDialog for a ParamMap result. view rewraps it as a DataObject sharing its
 * values, and clicks go to listener.onViewClick.
 */
package tragedy;

import android.content.Context;

/** 下单结果（即 {@link TradeResultDialog}），在改单页所用的名字下：结果记录与按钮监听。 */
public class ResultDialog extends TradeResultDialog {

    public ResultDialog(Context context, medical.ParamMap result, final struggle.OnViewClickListener listener) {
        // The bound method reference evaluates listener at once, so a null listener throws during
        // construction rather than at click time. ParamMap is accepted by view's PropertyBag
        // parameter.
        super(context, view(result), listener::onViewClick);
    }

    public static medical.DataObject view(medical.PropertyBag result) {
        medical.DataObject order = new medical.DataObject();
        order.values = result.values;
        return order;
    }
}
