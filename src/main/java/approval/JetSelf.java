/*
 * Subclasses the order-id filter dialog so that it opens at the bottom of the host window and
 * takes its callback through backstairs. JetSelf_2 adapts onFilter to ventrodorsal, passing the
 * order id as the search argument.
 */
package approval;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

/** 积分记录的筛选框（{@link ui.OrderIdFilterDialog}）在积分记录页所用的名字下 */
public class JetSelf extends ui.OrderIdFilterDialog {

    public JetSelf(Context context) {
        super(context);
    }

    /** 在页面底部弹出 */
    public void show() {
        // Requires the context given to the constructor to be an Activity; the cast throws
        // otherwise.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void backstairs(JetSelf_2 listener) {
        callback = listener;
    }

    public interface JetSelf_2 extends FilterCallback {
        void ventrodorsal(String search, String type);

        @Override
        default void onFilter(String orderId, String type) {
            ventrodorsal(orderId, type);
        }
    }
}
