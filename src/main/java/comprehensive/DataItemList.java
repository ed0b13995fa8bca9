/*
 * addItem appends and returns add's result, which is always true for an ArrayList.
 */
package comprehensive;

/**
 * 记录列表（同 {@link Cart}）
 */
public class DataItemList extends DataArray {

    public boolean addItem(medical.DataItem item) {
        return add(item);
    }
}
