/*
 * Records with bounds-checked helpers: getRecord and removeAt give null outside 0 to size-1, and
 * getItems and getList both return the list itself.
 */
package comprehensive;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录列表（同 {@link Cart}）
 */
public class RecordList extends ArrayList<medical.Record> {

    public int count() {
        return size();
    }

    public List<medical.Record> getItems() {
        return this;
    }

    public List<medical.Record> getList() {
        return this;
    }

    public medical.Record getRecord(int position) {
        return position >= 0 && position < size() ? get(position) : null;
    }

    public boolean addRecords(RecordList list) {
        return addAll(list);
    }

    public void clearRecords() {
        clear();
    }

    /**
     * Any position outside 0 to size appends, and a position equal to size also lands at the end:
     * with size 3, insert(7) and insert(3) both put the item at index 3.
     */
    public void insert(int position, medical.Record item) {
        if (position < 0 || position > size()) {
            add(item);
        } else {
            add(position, item);
        }
    }

    public medical.Record removeAt(int position) {
        return position >= 0 && position < size() ? remove(position) : null;
    }
}
