/*
 * Requests a page of trade flash news through the inherited backstairs and converts the reply into
 * a NewsPage of NewsItems, passing failures to onFailure unchanged.
 */
package approximately;

import android.app.Activity;

/** 交易快讯的请求（{@link JetSelf#backstairs}）：按条数与时间起点取一页，成功时把一页资讯交给回调。 */
public class NewsRequest extends JetSelf {

    public void requestNews(Activity activity, int limit, long since, final data.RequestCallback callback) {
        // Unlike FlashRequest, which builds a TimelineModel from the same backstairs call, this
        // produces a NewsPage.
        backstairs(activity, limit, since, new data.ByMexican() {
            @Override
            public void hula(String code, String error) {
                callback.onFailure(code, error);
            }

            @Override
            public void ventrodorsal(Object response) {
                comprehensive.NewsPage page = new comprehensive.NewsPage();
                for (medical.JetSelf entry : ((comprehensive.JetSelf) response).entries) {
                    medical.NewsItem item = new medical.NewsItem();
                    item.values = entry.values;
                    page.add(item);
                }
                callback.onSuccess(page);
            }
        });
    }
}
