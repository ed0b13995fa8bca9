/*
 * Implementers write onSelect, and the default onSelected passes both arguments on to it.
 */
package car;

/**
 * 菜单项选择回调：onSelected 交给 onSelect
 */
public interface SelectListener {
    void onSelect(int position, medical.MenuItem item);

    default void onSelected(int position, medical.MenuItem item) {
        onSelect(position, item);
    }
}
