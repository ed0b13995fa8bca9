/*
 * Position records plus a header that summary also points to at creation: both names start on one
 * object, but reassigning either later does not move the other.
 */
package comprehensive;

import java.util.ArrayList;
import java.util.List;

/**
 * 持仓列表（同 {@link Cart}）
 */
public class PositionList extends ArrayList<medical.PositionRecord> {

    public List<medical.PositionRecord> getItems() {
        return this;
    }

    public int getCount() {
        return size();
    }

    // 列表描述（合计）
    public medical.PositionRecord header = new medical.PositionRecord(), summary = header;
}
