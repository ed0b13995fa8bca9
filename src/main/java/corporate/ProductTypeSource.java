/*
 * Converts corporate.JetSelf's category records into an ItemList of QuoteItems that share each
 * record's values. getAllTypes reads the static elaboration, while the primary and default lists
 * each call backstairs on a fresh instance.
 */
package corporate;

/**
 * 品种分类（{@link JetSelf} 的配置）在品种选择页所用的名字下：以 {@link comprehensive.ItemList} 给出，与配置中的记录共用键值。
 */
public class ProductTypeSource {

    /** 配置中的全部分类 */
    public static comprehensive.ItemList getAllTypes() {
        return toList(JetSelf.elaboration());
    }

    /** 首页分类 */
    public static comprehensive.ItemList getPrimaryTypes() {
        return toList(new JetSelf().backstairs());
    }

    public static comprehensive.ItemList getDefaultTypes() {
        return toList(new JetSelf().backstairs());
    }

    public static comprehensive.ItemList toList(comprehensive.JetSelf records) {
        comprehensive.ItemList list = new comprehensive.ItemList();
        for (medical.JetSelf record : records.grenadier()) {
            // Null records are skipped, so the list can be shorter than grenadier's.
            if (record != null) {
                medical.QuoteItem item = new medical.QuoteItem();
                item.values = record.values;
                list.add(item);
            }
        }
        return list;
    }
}
