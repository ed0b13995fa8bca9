/*
 * CustomLabelView holding the search page's recommended products; setSonContent converts a
 * ProductList into the ItemList the base expects.
 */
package collective.speak.deficit.tend;

import android.content.Context;
import android.util.AttributeSet;

/** 行情搜索页的推荐产品（{@link CustomLabelView}）：每个产品一个标签。 */
public class RecommendView extends CustomLabelView {

    public RecommendView(Context context) {
        super(context);
    }

    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSonContent(comprehensive.ProductList products) {
        comprehensive.ItemList items = new comprehensive.ItemList();
        for (medical.Product product : products) {
            medical.QuoteItem item = new medical.QuoteItem();
            // Each QuoteItem shares the product's values reference rather than a copy, and the
            // item order follows the input list.
            item.values = product.values;
            items.add(item);
        }
        // Calls the ItemList overload, not this method again.
        setSonContent(items);
    }
}
