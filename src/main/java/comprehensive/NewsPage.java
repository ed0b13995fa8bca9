/*
 * News items; getItem returns null for a position outside 0 to size-1, and getCount is the size.
 */
package comprehensive;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录列表（同 {@link Cart}）
 */
public class NewsPage extends ArrayList<medical.NewsItem> {

    public medical.NewsItem getItem(int position) {
        return position >= 0 && position < size() ? get(position) : null;
    }

    public int getCount() {
        return size();
    }
}
