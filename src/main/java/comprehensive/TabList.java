/*
 * Tab items in a list; getItems returns this list itself, not a copy.
 */
package comprehensive;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录列表（同 {@link Cart}）：要闻页的页签
 */
public class TabList extends ArrayList<medical.TabItem> {

    public List<medical.TabItem> getItems() {
        return this;
    }
}
