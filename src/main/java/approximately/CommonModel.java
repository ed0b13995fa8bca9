/*
 * Wraps two inherited requests: requestGuideList turns a biedermeier page into a DataList of
 * DataMap items, and loadPrompt passes the interrogator reply on as it arrived; both send failures
 * to onFailure.
 */
package approximately;

import android.app.Activity;

/** 帮助列表与提示文字的请求（{@link JetSelf}，充值页所用之名）：成功时把列表或回答原文交给回调。 */
public class CommonModel extends JetSelf {

    public void requestGuideList(Activity activity, int type, int limit, long id, String types, final data.RequestCallback callback) {
        biedermeier(activity, type, limit, id, types, new data.ByMexican() {
            @Override
            public void hula(String code, String error) {
                callback.onFailure(code, error);
            }

            @Override
            public void ventrodorsal(Object response) {
                comprehensive.DataList list = new comprehensive.DataList();
                // One DataMap per entry of the cast response, holding that entry's values, in
                // reply order.
                for (medical.JetSelf entry : ((comprehensive.JetSelf) response).entries) {
                    medical.DataMap item = new medical.DataMap();
                    item.values = entry.values;
                    list.add(item);
                }
                callback.onSuccess(list);
            }
        });
    }

    /** 某类提示文字 */
    public void loadPrompt(Activity activity, String type, final data.RequestCallback callback) {
        interrogator(activity, type, new data.ByMexican() {
            @Override
            public void hula(String code, String error) {
                callback.onFailure(code, error);
            }

            @Override
            public void ventrodorsal(Object response) {
                // No parsing here: the caller receives the raw response object and must interpret
                // it itself.
                callback.onSuccess(response);
            }
        });
    }
}
