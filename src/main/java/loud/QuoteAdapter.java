/*
 * Quote list adapter fixed to product type 16. It passes load and refresh calls to the inherited
 * loadItems and refreshItem.
 */
package loud;

import android.app.Activity;
import android.os.Handler;
import android.widget.LinearLayout;

import on.confident.economist.today.QuoteRecyclerView;

/** 游客自选页的行情列表（{@link quit.QuoteSelfAdapter}，类型 16 的产品）。 */
public class QuoteAdapter extends quit.QuoteSelfAdapter {

    public QuoteAdapter(Activity activity) {
        super(String.valueOf(16), activity);
    }

    /** 按排序方式重新载入，载入后显示列表或空白页 */
    public void load(int sortMode, Handler handler, LinearLayout emptyLayout, final QuoteRecyclerView listView) {
        // listView::setVisibility is passed to the loader so that it can show or hide the list
        // once loading ends.
        loadItems(sortMode, handler, emptyLayout, listView::setVisibility);
    }

    /** 刷新可见范围内收到行情的一项 */
    public void refreshRange(int type, int first, int last) {
        refreshItem(type, first, last);
    }
}
