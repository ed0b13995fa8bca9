/*
 * Requests a page of entries by id through the inherited biedermeier and gives the caller a
 * ListModel of Records built from the reply, or the failure code and message.
 */
package approximately;

import android.app.Activity;

/**
 * 列表接口（{@link JetSelf#biedermeier}）在风险评估页所用的名字下：按编号取一页条目，
 * 成功时交给回调 {@link comprehensive.ListModel}（条目与答回的记录共用键值）。
 */
public class ApiRequest extends JetSelf {

    public void request(Activity activity, int id, int limit, long since, String types, final data.RequestCallback callback) {
        biedermeier(activity, id, limit, since, types, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                comprehensive.ListModel model = new comprehensive.ListModel();
                // Iterates grenadier() of the cast response rather than its entries field; each
                // record becomes one Record holding its values, kept in reply order.
                for (medical.JetSelf record : ((comprehensive.JetSelf) response).grenadier()) {
                    medical.Record item = new medical.Record();
                    item.values = record.values;
                    model.add(item);
                }
                callback.onSuccess(model);
            }

            @Override
            public void hula(String code, String message) {
                callback.onFailure(code, message);
            }
        });
    }
}
