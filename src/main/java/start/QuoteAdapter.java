/*
 * A QuoteSearchAdapter fed with quotes: setData puts them into a new ItemList for setItems, and
 * onScrollStateChanged forwards its three ints to refreshRange.
 */
package start;

import android.content.Context;

/** 首页行情列表（{@link QuoteSearchAdapter} 的行）：给出的行情整体替换，收到行情时刷新可见范围内的那一行。 */
public class QuoteAdapter extends QuoteSearchAdapter {

    public QuoteAdapter(Context context) {
        super(context);
    }

    public void setData(comprehensive.QuoteList quotes) {
        comprehensive.ItemList list = new comprehensive.ItemList();
        list.addAll(quotes);
        setItems(list);
    }

    public void onScrollStateChanged(int code, int first, int last) {
        refreshRange(code, first, last);
    }
}
