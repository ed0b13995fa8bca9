/*
 * Forwards refreshData to the inherited refresh and addFooterView to setFooter. Type and context
 * pass unchanged to QuoteAdapter.
 */
package cut;

import android.content.Context;
import android.view.View;

/** 产品行情列表（{@link QuoteAdapter}，首页所用之名）。 */
public class ProductAdapter extends QuoteAdapter {

    public ProductAdapter(String type, Context context) {
        super(type, context);
    }

    public void refreshData() {
        refresh();
    }

    public void addFooterView(View footer) {
        setFooter(footer);
    }
}
