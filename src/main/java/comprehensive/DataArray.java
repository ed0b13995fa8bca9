/*
 * Adds getItem and getObject, which behave identically and return null outside 0..size-1. toList
 * returns a separate ArrayList holding the same elements.
 */
package comprehensive;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录列表（同 {@link Cart}）
 */
public class DataArray extends ArrayList<medical.DataItem> {

    public medical.DataItem getItem(int position) {
        return position >= 0 && position < size() ? get(position) : null;
    }

    public medical.DataItem getObject(int position) {
        return position >= 0 && position < size() ? get(position) : null;
    }

    public List<medical.DataItem> toList() {
        return new ArrayList<>(this);
    }
}
