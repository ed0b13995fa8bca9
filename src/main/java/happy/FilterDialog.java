/*
 * A filter popup anchored at the page bottom, whose listener receives each confirm as a filter
 * pick.
 */
package happy;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

/** 资金划转记录的筛选框在调用方所用的名字下（即 {@link FundingDetailsPopup}） */
public class FilterDialog extends FundingDetailsPopup {

    public FilterDialog(Context context) {
        super(context);
    }

    /** 在页面底部弹出 */
    public void show() {
        // popupContext must be an Activity here, because its decor view is the anchor.
        showAtLocation(((Activity) popupContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        setOnConfirmListener(listener);
    }

    public interface OnFilterSelectedListener extends OnConfirmListener {
        void onFilterSelected(String filterName, String tag);

        @Override
        default void onConfirm(String orderId, String typeId) {
            onFilterSelected(orderId, typeId);
        }
    }
}
