/*
 * Singleton whose getCount calls RecordCache.getInstance().size() each time it is asked.
 */
package sophisticated;

/** 悬浮窗的自选品种（{@link RecordCache}）的数目 */
public class ProductManager {

    public static final ProductManager instance = new ProductManager();

    public static ProductManager getInstance() {
        return instance;
    }

    public int getCount() {
        return RecordCache.getInstance().size();
    }
}
