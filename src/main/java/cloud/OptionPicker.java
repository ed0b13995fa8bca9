/*
 * A ListPopup whose click listener forwards each tapped position to an ItemBinder, always with
 * null item data, and which also exposes its popup as popup.
 */
package cloud;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/** 选项列表弹窗（{@link ListPopup}，设备页所用之名）：点击选项回调其位置。 */
public class OptionPicker extends ListPopup {

    public PopupWindow popup;

    public OptionPicker(Activity activity, View anchorView, String title, int selectedIndex, String[] items,
                        final car.ItemBinder binder) {
        super(activity, anchorView, title, selectedIndex, items, new car.OnItemClickListener() {
            @Override
            public void onItemClick(int position, medical.DataItem item) {
                binder.bind(position, null);
            }
        });
        // This is the same PopupWindow object as the inherited field.
        popup = popupWindow;
    }
}
