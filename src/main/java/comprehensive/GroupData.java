/*
 * Builds GroupData copies of ItemGroup instances with copyFrom, keeping their order; getGroupCount
 * returns the size.
 */
package comprehensive;

import java.util.ArrayList;
import java.util.List;

/** 设置列表的分组（同 {@link ItemGroup}）：分组标题是它的条目，每组一个。 */
public class GroupData extends ItemGroup {

    public int getGroupCount() {
        return size();
    }

    /** 各组换成本类型（内容原样复制）。 */
    public static ArrayList<GroupData> of(List<ItemGroup> groups) {
        ArrayList<GroupData> list = new ArrayList<>();
        for (ItemGroup group : groups) {
            GroupData data = new GroupData();
            // Each copy is a new object, so the source groups are not returned or reused.
            data.copyFrom(group);
            list.add(data);
        }
        return list;
    }
}
