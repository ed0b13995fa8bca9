/*
 * Ratio chart view that takes a DataList and wraps each item's values in a new medical.JetSelf
 * entry. It hands the built list to the inherited setDataItemResult, and startDraw redraws through
 * refresh.
 */
package management.scholarship.itself.school;

import android.content.Context;
import android.util.AttributeSet;

/** 比例柱形图（{@link PlusHonest}，比例卡片所用之名）：记录列表交给 PlusHonest 画出。 */
public class RatioDrawView extends PlusHonest {

    public RatioDrawView(Context context) {
        super(context);
    }

    public RatioDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataItemResult(comprehensive.DataList list) {
        comprehensive.JetSelf data = new comprehensive.JetSelf();
        for (medical.DataItem item : list) {
            medical.JetSelf entry = new medical.JetSelf();
            entry.values = item.values;
            data.entries.add(entry);
        }
        // Calls the overload that takes comprehensive.JetSelf, not this method again.
        setDataItemResult(data);
    }

    public void startDraw() {
        refresh();
    }
}
