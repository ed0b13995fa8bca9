/*
 * Holds a process-wide list of result items behind one shared instance; add and find are
 * synchronized on it, so threads can use them together.
 */
package taxpayer;

/** 查询条目：按一级类型与二级类型找到一条查询的参数。 */
public class ItemRepository {

    public static final ItemRepository instance = new ItemRepository();

    public final comprehensive.ResultList items = new comprehensive.ResultList();

    public static ItemRepository getInstance() {
        return instance;
    }

    public synchronized void add(medical.ResultItem item) {
        items.add(item);
    }

    /**
     * Returns the first item whose two integer fields equal both arguments, or null when none
     * matches or the list is empty.
     */
    public synchronized medical.ResultItem find(int category, int subType) {
        for (medical.ResultItem item : items) {
            if (item.getInt(patient.StringDecoder.decode("", "")) == category
                    && item.getInt(patient.StringDecoder.decode("", "")) == subType) {
                return item;
            }
        }
        return null;
    }
}
