/*
 * Adapts MenuManager's items to shortcut entries. fetch wraps each item from buildMenuItems in a
 * DemandItem that shares its values. open wraps an entry back into a MenuItem so that handleItem
 * can act on it.
 */
package corporate;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** 首页快捷入口（{@link MenuManager} 的菜单项）：按是否登录取出入口，点击交给 MenuManager 处理。 */
public class DemandSource extends MenuManager {

    public List<medical.DemandItem> fetch(boolean loggedIn) {
        List<medical.DemandItem> items = new ArrayList<>();
        for (medical.MenuItem menu : buildMenuItems(loggedIn)) {
            medical.DemandItem item = new medical.DemandItem();
            item.values = menu.values;
            items.add(item);
        }
        return items;
    }

    public void open(FragmentActivity host, medical.PropertyBag entry, boolean isLand) {
        medical.MenuItem item = new medical.MenuItem();
        item.values = entry.values;
        handleItem(host, item, isLand);
    }
}
