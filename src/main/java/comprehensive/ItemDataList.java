package comprehensive;

import java.util.ArrayList;

/**
 * 记录列表（同 {@link Cart}）
 */
public class ItemDataList extends ArrayList<medical.ItemData> {
}
