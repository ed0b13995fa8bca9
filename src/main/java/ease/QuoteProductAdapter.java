/*
 * Renames two SelfAddAdapter methods for the product page. refresh passes its sort, notify flag,
 * handler, list and empty view to loadInBackground, and addQuote passes the quote to updateRow.
 */
package ease;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** 添加自选页的产品列表（{@link SelfAddAdapter}），在产品页所用的名字下。 */
public class QuoteProductAdapter extends SelfAddAdapter {

    public QuoteProductAdapter(RecyclerView recycler, String mode, Context context) {
        super(recycler, mode, context);
    }

    /** 按排序重新载入；给了列表与空页时按有无数据显示其一 */
    public void refresh(int sort, boolean notify, Handler handler,
                        on.confident.economist.today.RefreshRecyclerView list, View emptyView) {
        loadInBackground(sort, notify, handler, list, emptyView);
    }

    /** 别处加了自选：重画该产品的一行 */
    public void addQuote(medical.QuoteItem quote) {
        updateRow(quote);
    }
}
