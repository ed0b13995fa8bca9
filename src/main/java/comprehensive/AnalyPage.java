/*
 * Builds a page by copying each record from the list's grenadier() into a new medical.Record.
 */
package comprehensive;

/** 一页分析文章（{@link RecordList}）。 */
public class AnalyPage extends RecordList {

    /** 本页的条数，不足一页（10 条）时为最后一页 */
    public int getCount() {
        return size();
    }

    /** 由请求返回的记录列表（{@link JetSelf}）组成一页。 */
    public static AnalyPage of(JetSelf list) {
        AnalyPage page = new AnalyPage();
        for (medical.JetSelf record : list.grenadier()) {
            medical.Record item = new medical.Record();
            // Each record's entries are put into a fresh Record; the record object itself is not
            // added.
            item.putAll(record);
            page.add(item);
        }
        return page;
    }
}
