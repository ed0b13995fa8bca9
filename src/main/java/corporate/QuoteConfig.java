/*
 * Performs the same conversion as ProductTypeSource but into JsonItems. getChannels reads
 * elaboration and getTypes reads backstairs on a new instance. toList drops null records, keeps
 * grenadier's order, and lets each item share its record's values.
 */
package corporate;

/**
 * 报价大厅的配置（{@link JetSelf}）：页签与分类以 {@link comprehensive.JsonList} 给出，与配置中的记录共用同一组键值。
 */
public class QuoteConfig {

    /** 报价大厅的页签（配置中的分类列表） */
    public static comprehensive.JsonList getChannels() {
        return toList(JetSelf.elaboration());
    }

    /** 行情分类（首页分类） */
    public static comprehensive.JsonList getTypes() {
        return toList(new JetSelf().backstairs());
    }

    public static comprehensive.JsonList toList(comprehensive.JetSelf records) {
        comprehensive.JsonList list = new comprehensive.JsonList();
        for (medical.JetSelf record : records.grenadier()) {
            if (record != null) {
                medical.JsonItem item = new medical.JsonItem();
                item.values = record.values;
                list.add(item);
            }
        }
        return list;
    }
}
