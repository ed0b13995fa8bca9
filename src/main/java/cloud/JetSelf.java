/*
 * Adapts SelectPopup to the names its callers use. The item callback's ItemData is re-wrapped as a
 * medical.JetSelf with the same values, dismissal can be routed to a listener, and show and
 * dismiss are passed straight through.
 */
package cloud;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/** 选项弹窗（{@link SelectPopup}），在挂单表单选交易类型所用的名字下。 */
public class JetSelf extends SelectPopup {

    /** 弹窗本身 */
    public PopupWindow helix;

    public JetSelf(Activity activity, View anchorView, String title, int selectedIndex, String[] items,
                   final car.JetSelf listener) {
        super(activity, anchorView, title, selectedIndex, items, new car.ItemCallback() {
            @Override
            public void onItem(int position, medical.ItemData data) {
                // Null data stays null; otherwise only the values field is carried over into the
                // new item.
                medical.JetSelf item = null;
                if (data != null) {
                    item = new medical.JetSelf();
                    item.values = data.values;
                }
                listener.ventrodorsal(position, item);
            }
        });
        // Exposes the superclass's popup under this name; it is the same object, not a copy.
        helix = popupWindow;
    }

    /** 关闭时回调 */
    public void grenadier(final bottle.JetSelf listener) {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.ventrodorsal();
            }
        });
    }

    public void shammy(View anchor) {
        show(anchor);
    }

    public void hulda() {
        dismiss();
    }
}
