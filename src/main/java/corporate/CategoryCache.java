/*
 * Copies each category record from JetSelf.elaboration into a new record list, keeping the
 * category order.
 */
package corporate;

/** 行情分类（{@link JetSelf#elaboration}），每类一条记录，与分类表共用键值。 */
public class CategoryCache {

    public static comprehensive.RecordList getCategories() {
        comprehensive.JetSelf categories = JetSelf.elaboration();
        if (categories == null) {
            return null;
        }
        comprehensive.RecordList list = new comprehensive.RecordList();
        for (medical.JetSelf category : categories.grenadier()) {
            medical.Record record = new medical.Record();
            // The record and the category share one values object, so edits through either one
            // show in both.
            record.values = category.values;
            list.add(record);
        }
        return list;
    }
}
