/*
 * A list of JSON items whose getItem returns null for an out-of-range position instead of
 * throwing; getItems returns the list itself.
 */
package comprehensive;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录列表（同 {@link Cart}）
 */
public class JsonList extends ArrayList<medical.JsonItem> {

    public medical.JsonItem getItem(int position) {
        return position >= 0 && position < size() ? get(position) : null;
    }

    public List<medical.JsonItem> getItems() {
        return this;
    }
}
