/*
 * Keeps each name once by a linear contains check, so each add costs time in proportion to the
 * list size; getItems returns the stored list itself.
 */
package village;

import java.util.ArrayList;
import java.util.List;

/** 筛选项：不重复的名称，按加入的顺序 */
public class ItemCollector {

    public List<String> items = new ArrayList<String>();

    public void add(String item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    public List<String> getItems() {
        return items;
    }
}
