/*
 * A Cart holding setting items: addItem stores one, and getItem casts the stored element back to
 * SettingItem.
 */
package comprehensive;

/**
 * 设置项分组（同 {@link Cart}），其中的记录都是设置项
 */
public class ItemGroup extends Cart {

    public boolean addItem(medical.SettingItem item) {
        return add(item);
    }

    public medical.SettingItem getItem(int position) {
        return (medical.SettingItem) get(position);
    }
}
