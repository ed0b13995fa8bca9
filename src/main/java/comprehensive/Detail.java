/*
 * Adds count, which returns the list size.
 */
package comprehensive;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录列表（同 {@link Cart}）
 */
public class Detail extends ArrayList<medical.Entry> {

    public int count() {
        return size();
    }
}
