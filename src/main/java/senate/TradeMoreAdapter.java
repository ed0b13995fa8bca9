/*
 * Lists entries in the selector list: each entry becomes a view record given the entry's values,
 * and a selection is handed back as the original entry.
 */
package senate;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** 交易页“更多”的列表（{@link SelectorAdapter}）：条目与给出的记录共用键值，点击交回条目本身 */
public class TradeMoreAdapter extends SelectorAdapter {

    public TradeMoreAdapter(Activity activity, final comprehensive.EntryList items, final car.ItemClickListener listener) {
        // views is static because arguments to a super call cannot use instance methods.
        super(activity, views(items), new car.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, medical.DataMap item) {
                if (listener != null) {
                    // The original entry is looked up by the same position, which works because
                    // views are built in the items' order.
                    listener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    public static List<medical.DataMap> views(comprehensive.EntryList items) {
        List<medical.DataMap> views = new ArrayList<>();
        // A null list gives an empty adapter.
        if (items != null) {
            for (medical.Entry entry : items) {
                medical.DataMap view = new medical.DataMap();
                view.values = entry.values;
                views.add(view);
            }
        }
        return views;
    }

    /** 条目的标题，没有该条时为 null */
    public String getItemText(int position) {
        return itemTextOrNull(position);
    }
}
