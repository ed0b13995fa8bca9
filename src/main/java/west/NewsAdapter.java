/*
 * Renames look.NewsAdapter's list methods; getData returns its newsList field.
 */
package west;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import comprehensive.NewsPage;

/** 资讯列表在资讯页所用的名字下（即 {@link look.NewsAdapter}）；行情变化时刷新屏上可见的几行 */
public class NewsAdapter extends look.NewsAdapter {

    public NewsAdapter(Activity activity, RecyclerView listView) {
        super(activity, "", "", null);
    }

    public void setData(NewsPage page) {
        setNewsList(page);
    }

    public void appendData(NewsPage page) {
        appendNewsList(page);
    }

    public NewsPage getData() {
        return newsList;
    }

    public void updateVisibleItems(medical.Model quote, int first, int last) {
        // Only a valid range is refreshed: first 3 and last 7 mark five rows as changed, while a
        // negative first, or a last below first, does nothing.
        if (first >= 0 && last >= first) {
            notifyItemRangeChanged(first, last - first + 1);
        }
    }
}
