/*
 * Adapts the record filter dialog to a four-string onFilter callback by bridging confirm() through
 * a default method.
 */
package inner;

import android.content.Context;

/** 挂单记录的筛选框在调用方所用的名字下（即 {@link RecordFilterDialog}） */
public class FilterDialog extends RecordFilterDialog {

    public FilterDialog(Context context, int mode) {
        super(context, mode);
    }

    public void setListener(OnFilterListener listener) {
        setOnConfirmListener(listener);
    }

    public interface OnFilterListener extends OnConfirmListener {
        void onFilter(String typeId, String subType, String status, String range);

        @Override
        default void confirm(String orderID, String statusID, String oDirect, String productID) {
            // The mapping is positional, not by name: orderID becomes typeId, statusID becomes
            // subType, oDirect becomes status, and productID becomes range.
            onFilter(orderID, statusID, oDirect, productID);
        }
    }
}
