/*
 * One page of records; getCount is the size, and getItem returns null instead of throwing when the
 * position is outside 0 to size-1.
 */
package comprehensive;

import java.util.ArrayList;

/**
 * 记录列表（同 {@link Cart}）：接口答回的一页条目
 */
public class ListModel extends ArrayList<medical.Record> {

    public int getCount() {
        return size();
    }

    public medical.Record getItem(int position) {
        return position >= 0 && position < size() ? get(position) : null;
    }
}
