/*
 * Records read as rows; getRow returns null for a position outside 0 to size-1, and getCount is
 * the size.
 */
package comprehensive;

import java.util.ArrayList;

/**
 * 记录列表（同 {@link Cart}）
 */
public class RecordTable extends ArrayList<medical.Record> {
    public int getCount() {
        return size();
    }

    public medical.Record getRow(int position) {
        return position >= 0 && position < size() ? get(position) : null;
    }
}
