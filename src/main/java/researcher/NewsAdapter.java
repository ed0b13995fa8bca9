package researcher;

import comprehensive.NewsPage;

/** The news list ({@link west.NewsAdapter}) under the names the chart page's trade-news tab uses. */
public class NewsAdapter extends west.NewsAdapter {

    public NewsAdapter(sake.BaseActivity activity) {
        super(activity, null);
    }

    public void addData(NewsPage page) {
        appendData(page);
    }

    /** 最后一条的时间，作为加载下一页的起点；没有时为 0 */
    public long getLastItemTime() {
        if (newsList == null || newsList.isEmpty()) {
            return 0;
        }
        return newsList.get(newsList.size() - 1).getLong(patient.StringDecoder.decode("", ""));
    }
}
