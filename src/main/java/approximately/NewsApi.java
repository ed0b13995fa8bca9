/*
 * Requests a page of news for a category through the inherited biedermeier and hands the caller a
 * NewsPage of NewsItems, one per returned entry, or the failure code and text.
 */
package approximately;

import android.app.Activity;

/** 资讯列表的请求（{@link JetSelf#biedermeier}，资讯列表所用之名）：成功时把一页资讯交给回调。 */
public class NewsApi extends JetSelf {

    public void requestNewsList(Activity activity, int catId, int limit, long cursor, String types, final data.RequestCallback callback) {
        biedermeier(activity, catId, limit, cursor, types, new data.ByMexican() {
            @Override
            public void hula(String code, String error) {
                callback.onFailure(code, error);
            }

            @Override
            public void ventrodorsal(Object response) {
                comprehensive.NewsPage page = new comprehensive.NewsPage();
                // The response is cast to comprehensive.JetSelf and its entries read in order;
                // each NewsItem gets that entry's values.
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
