package comprehensive;

import java.util.ArrayList;

/**
 * 记录列表（同 {@link Cart}）：社区的一页话题
 */
public class CommunityItemList extends ArrayList<medical.DataItem> {
}
