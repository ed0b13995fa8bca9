/*
 * A QuoteSearchAdapter that takes products, rewraps each as a QuoteItem sharing its values, and
 * passes the new list to setItems; notifyVisibleRange forwards to refreshRange.
 */
package start;

import android.content.Context;

/** 行情搜索页的结果（{@link QuoteSearchAdapter}）：给出的产品整体替换，收到行情时刷新可见范围内的那一行。 */
public class ProductAdapter extends QuoteSearchAdapter {

    public ProductAdapter(Context context) {
        super(context);
    }

    public void setData(comprehensive.ProductList products) {
        // A new ItemList is built on each call, keeping the order of products, so earlier items
        // are replaced as a whole.
        comprehensive.ItemList items = new comprehensive.ItemList();
        for (medical.Product product : products) {
            medical.QuoteItem item = new medical.QuoteItem();
            item.values = product.values;
            items.add(item);
        }
        setItems(items);
    }

    public void notifyVisibleRange(int code, int first, int last) {
        refreshRange(code, first, last);
    }
}
