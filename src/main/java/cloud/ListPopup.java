/*
 * Builds a white ListView of the given strings inside a focusable, wrap-content PopupWindow. A tap
 * records the position, closes the popup and reports the position to whichever of the three
 * listener kinds the constructor received. The anchor view passed to the constructors is not kept,
 * so show, showBelow or showAt must be given one again. Null items become an empty array, which
 * canShow then refuses to display.
 */
package cloud;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 选项列表弹窗：点击选项回调选中位置
 */
public class ListPopup implements AdapterView.OnItemClickListener {
    public String[] items;
    public String title;
    public int selectedIndex;
    public Activity activity;
    public PopupWindow popupWindow;
    public car.OnItemSelectedListener selectedListener;
    public car.OnItemPickListener pickListener;
    public car.OnItemClickListener clickListener;

    public ListPopup(Activity activity, View anchorView, String title, int selectedIndex, String[] items,
                     car.OnItemSelectedListener listener) {
        this(activity, title, selectedIndex, items);
        this.selectedListener = listener;
    }

    public ListPopup(Activity activity, View anchorView, String title, int selectedIndex, String[] items,
                     car.OnItemPickListener listener) {
        this(activity, title, selectedIndex, items);
        this.pickListener = listener;
    }

    public ListPopup(Activity activity, View anchorView, String title, int selectedIndex, String[] items,
                     car.OnItemClickListener listener) {
        this(activity, title, selectedIndex, items);
        this.clickListener = listener;
    }

    public ListPopup(Activity activity, String title, int selectedIndex, String[] items) {
        this.activity = activity;
        this.title = title;
        this.selectedIndex = selectedIndex;
        this.items = items == null ? new String[0] : items;
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, this.items));
        listView.setOnItemClickListener(this);
        // An out-of-range index, such as -1 for no choice, leaves no row checked.
        if (selectedIndex >= 0 && selectedIndex < this.items.length) {
            listView.setItemChecked(selectedIndex, true);
        }
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, even a transparent one, lets touches outside close the popup on
        // older platforms.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
        // The popup closes before the listeners run, and every listener gets null as its item
        // data.
        popupWindow.dismiss();
        if (selectedListener != null) {
            selectedListener.onItemSelected(position, null);
        }
        if (pickListener != null) {
            pickListener.onItemPicked(position, null);
            // A pick listener is told twice, once through each of its two methods.
            pickListener.onItemPick(position, null);
        }
        if (clickListener != null) {
            clickListener.onItemClick(position, null);
        }
    }

    public final boolean canShow() {
        // Showing needs the popup not already open, at least one item, and an activity that is not
        // finishing.
        return !popupWindow.isShowing() && items.length > 0 && !activity.isFinishing();
    }

    // 显示在锚点下方
    public void show(View anchor) {
        if (canShow() && anchor != null) {
            popupWindow.showAsDropDown(anchor, 0, 0, Gravity.BOTTOM);
        }
    }

    public void showBelow(View anchor) {
        show(anchor);
    }

    // 显示在锚点位置
    public void showAt(View anchor) {
        if (canShow() && anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Places the popup's top-left corner at the anchor's bottom-left in screen
            // coordinates. For example, an anchor at (100, 300) with height 48 puts the popup at
            // (100, 348).
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
        }
    }
}
