/*
 * The same dialog as ConfirmDialog under the pending-order page's name; it offers only the
 * OnViewClickListener form.
 */
package party;

import android.content.Context;

/** 下单失败的提示框（{@link ConfirmDialog}），在挂单页所用的名字下。 */
public class ResultDialog extends ConfirmDialog {

    public ResultDialog(Context context, medical.PropertyBag record, struggle.OnViewClickListener listener) {
        super(context, record, listener);
    }
}
