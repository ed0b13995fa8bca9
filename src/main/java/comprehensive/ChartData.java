/*
 * Adds a bounds-checked getItem that returns null outside 0..size-1, plus a size alias.
 */
package comprehensive;

import java.util.ArrayList;

/**
 * 折线图的数据点列表（同 {@link Cart}）
 */
public class ChartData extends ArrayList<medical.ChartItem> {

    public medical.ChartItem getItem(int position) {
        return position >= 0 && position < size() ? get(position) : null;
    }

    public int getCount() {
        return size();
    }
}
