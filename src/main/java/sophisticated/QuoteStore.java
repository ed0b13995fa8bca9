/*
 * Converts between RecordCache records and JsonItem lists for the editing list. getSelected copies
 * each record from validRecords into a new JsonItem in the order returned, and saveSelected copies
 * each item back into a new Record and passes the whole list to setAll.
 */
package sophisticated;

/**
 * 已选品种缓存 {@link RecordCache} 在悬浮窗编辑列表里的名字：按顺序取出已选品种，保存调整后的顺序。
 */
public class QuoteStore {

    public static final QuoteStore store = new QuoteStore();

    public static QuoteStore getInstance() {
        return store;
    }

    public comprehensive.JsonList getSelected() {
        comprehensive.JsonList list = new comprehensive.JsonList();
        for (medical.Record record : RecordCache.getInstance().validRecords()) {
            medical.JsonItem item = new medical.JsonItem();
            item.putAll(record);
            list.add(item);
        }
        return list;
    }

    public void saveSelected(comprehensive.JsonList data) {
        comprehensive.RecordList records = new comprehensive.RecordList();
        for (medical.JsonItem item : data) {
            medical.Record record = new medical.Record();
            record.putAll(item);
            records.add(record);
        }
        RecordCache.getInstance().setAll(records);
    }
}
