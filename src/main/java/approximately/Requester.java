/*
 * Requests a page of products by id through the inherited biedermeier and delivers a ProductList
 * built from grenadier() of the reply to onResult, or failures to onFailure.
 */
package approximately;

import android.app.Activity;

/**
 * 列表接口（{@link JetSelf#biedermeier}）在划转页所用的名字下：按编号取一页产品，
 * 成功时交给回调 {@link comprehensive.ProductList}（产品与答回的记录共用键值）。
 */
public class Requester extends JetSelf {

    public void request(Activity activity, int id, int limit, long since, String types, final data.ValueCallback callback) {
        biedermeier(activity, id, limit, since, types, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                comprehensive.ProductList products = new comprehensive.ProductList();
                // Each record from grenadier() becomes one Product carrying its values, kept in
                // reply order.
                for (medical.JetSelf record : ((comprehensive.JetSelf) response).grenadier()) {
                    medical.Product product = new medical.Product();
                    product.values = record.values;
                    products.add(product);
                }
                // ValueCallback names its success method onResult, unlike the RequestCallback
                // users.
                callback.onResult(products);
            }

            @Override
            public void hula(String code, String message) {
                callback.onFailure(code, message);
            }
        });
    }
}
