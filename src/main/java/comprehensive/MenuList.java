/*
 * Menu items in a list; addItem does the same as add.
 */
package comprehensive;

import java.util.ArrayList;

/**
 * 菜单项列表（同 {@link Cart}）
 */
public class MenuList extends ArrayList<medical.MenuItem> {

    public boolean addItem(medical.MenuItem item) {
        return add(item);
    }
}
