/*
 * Picks menu groups by type, opens menu items through MenuManager's handleItem, and opens the
 * message list through PageRouter.
 */
package detail;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/** 我的页的菜单（{@link corporate.MenuManager}）：按类型取菜单组，点一项时按菜单的动作打开 */
public class MenuHelper extends corporate.MenuManager {

    public static ArrayList<comprehensive.MenuGroup> findGroups(comprehensive.MenuGroup root, String type) {
        ArrayList<comprehensive.MenuGroup> found = new ArrayList<>();
        for (comprehensive.MenuGroup group : root.groups) {
            // Keeps every matching group in root order; root.groups and each group's type must be
            // non-null, and no match gives an empty list.
            if (group.type.equals(type)) {
                found.add(group);
            }
        }
        return found;
    }

    /** 打开菜单项；backTitle 为打开的页面返回键的文字，按菜单的动作打开的页面自带返回键 */
    public void open(FragmentActivity host, medical.MenuItem item, String backTitle) {
        handleItem(host, item, false);
    }

    public void openMessages(Activity activity) {
        data.PageRouter.openMessages(activity);
    }
}
