/*
 * Fills a page supplied by the caller with one DataMap per record from grenadier(), each sharing
 * the record's values object. It returns that same page, so subclasses keep their own type.
 */
package comprehensive;

/**
 * 记录列表（同 {@link Cart}）：社区一页的话题
 */
public class CommunityPage extends CommunityItemList {

    public int getCount() {
        return size();
    }

    /** 接口答回的列表，条目与答回的记录共用键值 */
    public static <P extends CommunityPage> P of(JetSelf records, P page) {
        // Null records leave the page exactly as it was given.
        if (records != null) {
            for (medical.JetSelf record : records.grenadier()) {
                medical.DataItem item = new medical.DataMap();
                item.values = record.values;
                page.add(item);
            }
        }
        return page;
    }
}
