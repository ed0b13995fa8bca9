/*
 * A position list adapter that accepts any list of property bags, wraps each bag's values in a new
 * Record, and passes the resulting OrderList to setPositionList. refresh only redraws.
 */
package pie;

import android.app.Activity;
import android.widget.ListView;

/** 图表页的持仓与挂单列表（即 {@link PositionAdapter}）：给出的持仓与列表共用键值。 */
public class PositionListAdapter extends PositionAdapter {

    public PositionListAdapter(Activity activity, ListView listView) {
        super(activity, listView);
    }

    public void setData(java.util.List<? extends medical.PropertyBag> positions) {
        comprehensive.OrderList list = new comprehensive.OrderList();
        for (medical.PropertyBag position : positions) {
            medical.Record record = new medical.Record();
            // The Record holds the same values object as the bag, not a copy, so a change through
            // one shows in the other.
            record.values = position.values;
            list.add(record);
        }
        setPositionList(list);
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
