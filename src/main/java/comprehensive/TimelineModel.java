/*
 * Builds and extends a timeline: of copies each record of a request result into a new TimelineItem
 * in order, and copyFrom appends another page after the current items.
 */
package comprehensive;

import java.util.ArrayList;

/** 快讯时间线：按时间排列的快讯（{@link medical.TimelineItem}）。 */
public class TimelineModel extends ArrayList<medical.TimelineItem> {

    /** 接上另一页的快讯（加载更多时追加在后面）。 */
    public void copyFrom(TimelineModel other) {
        if (other != null) {
            addAll(other);
        }
    }

    /** 由请求返回的记录列表（{@link JetSelf}）组成时间线。 */
    public static TimelineModel of(JetSelf list) {
        TimelineModel model = new TimelineModel();
        // A null list throws here, since grenadier() is called on it.
        for (medical.JetSelf record : list.grenadier()) {
            medical.TimelineItem item = new medical.TimelineItem();
            item.putAll(record);
            model.add(item);
        }
        return model;
    }
}
