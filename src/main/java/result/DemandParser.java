/*
 * Fills lists from JSON through result.JetSelf: parseInto makes DemandItem records, and fill uses
 * helix's generic records.
 */
package result;

import java.util.List;

/** 记录的填充在首页入口与侧边菜单所用的名字下；交给 {@link JetSelf}。 */
public final class DemandParser {

    /** 每个对象一项快捷入口 */
    public static void parseInto(List<medical.DemandItem> items, Object source) {
        // A source that is neither an array nor an object adds nothing.
        JetSelf.fill(items, source, medical.DemandItem::new);
    }

    /** 每个对象一条记录 */
    public static void fill(comprehensive.JetSelf list, Object source) {
        JetSelf.helix(list, source);
    }
}
