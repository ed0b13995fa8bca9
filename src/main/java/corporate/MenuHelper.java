/*
 * Exposes MenuManager's primary and secondary item groups as HomeMenu lists. Each HomeMenu shares
 * the values of the MenuItem it came from. A clicked menu goes straight to MenuManager's
 * handleItem.
 */
package corporate;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页快捷入口（{@link MenuManager}）在首页“更多”所用的名字下：首页上的入口取配置的第一组菜单，
 * 其余入口取第二组；点一项时按菜单的动作打开。
 */
public class MenuHelper extends MenuManager {

    public void openMenu(FragmentActivity host, medical.HomeMenu menu, boolean isLand) {
        handleItem(host, menu, isLand);
    }

    public List<medical.HomeMenu> getHomeMenus(boolean loggedIn) {
        return homeMenus(loadPrimaryItems());
    }

    public List<medical.HomeMenu> getOtherMenus(boolean loggedIn) {
        return homeMenus(loadSecondaryItems());
    }

    /**
     * The order follows the source list, and an empty list yields an empty result, never null.
     */
    public static List<medical.HomeMenu> homeMenus(comprehensive.MenuList items) {
        List<medical.HomeMenu> menus = new ArrayList<>();
        for (medical.MenuItem item : items) {
            medical.HomeMenu menu = new medical.HomeMenu();
            menu.values = item.values;
            menus.add(menu);
        }
        return menus;
    }
}
