/*
 * Reads string values by key through field, which returns getString for that key.
 */
package medical;

/** 添加自选页的一个分类页签（{@link JsonItem}）：键值与记录共用。 */
public class QuoteTab extends JsonItem {

    public String field(String key) {
        return getString(key);
    }
}
