/*
 * Quote items in a plain list; getItems returns this same list, not a copy.
 */
package comprehensive;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录列表（同 {@link Cart}）
 */
public class ItemList extends ArrayList<medical.QuoteItem> {

    public List<medical.QuoteItem> getItems() {
        return this;
    }
}
