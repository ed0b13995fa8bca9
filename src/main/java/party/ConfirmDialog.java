/*
 * Opens the trade result dialog from a generic PropertyBag; both click listener types are adapted
 * to the base DialogListener, which receives the pressed button id.
 */
package party;

import android.content.Context;

/** The trade result/confirm dialog under the name its callers use; it is {@link TradeResultDialog}. */
public class ConfirmDialog extends TradeResultDialog {

    public ConfirmDialog(Context context, medical.PropertyBag record, final struggle.OnViewClickListener listener) {
        super(context, toRecord(record), new struggle.DialogListener() {
            @Override
            public void onAction(int id) {
                // With a null listener, button actions reach no one, but the dialog is still
                // built.
                if (listener != null) listener.onViewClick(id);
            }
        });
    }

    public ConfirmDialog(Context context, medical.PropertyBag record, final struggle.OnDialogClickListener listener) {
        super(context, toRecord(record), new struggle.DialogListener() {
            @Override
            public void onAction(int id) {
                if (listener != null) listener.onClick(id);
            }
        });
    }

    /**
     * A null record or one that is already a ResultJson passes through unchanged; any other bag
     * fills a new ResultJson through putAll.
     */
    public static medical.ResultJson toRecord(medical.PropertyBag record) {
        if (record == null || record instanceof medical.ResultJson) return (medical.ResultJson) record;
        medical.ResultJson json = new medical.ResultJson();
        json.putAll(record);
        return json;
    }
}
