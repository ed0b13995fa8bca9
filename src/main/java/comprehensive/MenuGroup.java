/*
 * Describes one menu group by its type and items. The no-argument constructor instead acts as a
 * loader: it reads an array from the remote config and adds one MenuGroup per object to groups,
 * while its own type and items stay empty.
 */
package comprehensive;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一组菜单：类型与其中的菜单项。新建时读入服务端配置的我的页菜单，各组在 groups 中，按类型由
 * {@link detail.MenuHelper#findGroups} 取出。
 */
public class MenuGroup {

    public String type = "";
    public List<medical.MenuItem> items = new ArrayList<>();
    public List<MenuGroup> groups = new ArrayList<>();

    public MenuGroup() {
        JSONArray config = data.RemoteConfig.getInstance().config.optJSONArray(patient.Strings.decode("", ""));
        for (int i = 0; config != null && i < config.length(); i++) {
            JSONObject group = config.optJSONObject(i);
            if (group != null) {
                JSONArray menu = group.optJSONArray(patient.Strings.decode("", ""));
                // Built with the two-argument constructor, so no config is read again; a group
                // with no menu array gets an empty MenuList.
                groups.add(new MenuGroup(group.optString(patient.Strings.decode("", "")),
                        menu == null ? new MenuList() : corporate.MenuManager.parseItems(menu)));
            }
        }
    }

    public MenuGroup(String type, List<medical.MenuItem> items) {
        this.type = type;
        this.items = items;
    }

    public List<medical.MenuItem> getItems() {
        return items;
    }
}
