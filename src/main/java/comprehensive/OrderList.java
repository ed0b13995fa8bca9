/*
 * Records plus a separate header record; getItems returns the list itself, and the header is not
 * one of its elements.
 */
package comprehensive;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录列表（同 {@link Cart}）
 */
public class OrderList extends ArrayList<medical.Record> {

    public List<medical.Record> getItems() {
        return this;
    }

    // 列表描述
    public medical.Record header = new medical.Record();
}
