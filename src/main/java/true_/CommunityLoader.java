/*
 * Loads the user's community topics one page at a time and turns the reply's data array into a
 * CommunityPage of DataItem objects. prepare should succeed first, because load's parameters carry
 * the shared token that turves caches.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 本人的社区话题（{@link JetSelf}）：先取得令牌（{@link #prepare}），再按页取，成功时交给回调
 * {@link comprehensive.CommunityPage}。
 */
public class CommunityLoader extends JetSelf {

    public CommunityLoader(Context context) {
        super(context);
    }

    /**
     * If a token is already cached, turves reports success at once without a network call.
     */
    public void prepare(about.PrepareCallback callback) {
        turves(callback);
    }

    public void load(Context context, int page, final data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + page);
        // LIST form passes the value found under the data key, or the whole reply object when that
        // key is missing.
        request(context, patient.JetSelf.ventrodorsal("", ""), params, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object list) {
                comprehensive.CommunityPage page = new comprehensive.CommunityPage();
                // A payload that is not a JSONArray, such as the whole-object fallback, still
                // produces an onSuccess call, with an empty page.
                if (list instanceof JSONArray) {
                    JSONArray array = (JSONArray) list;
                    for (int i = 0; i < array.length(); i++) {
                        // optJSONObject returns null for elements that are not objects, and those
                        // elements are skipped, so an array holding object, 5, object yields a
                        // page of two items.
                        JSONObject object = array.optJSONObject(i);
                        if (object != null) {
                            medical.DataItem item = new medical.DataItem();
                            // result.JetSelf.imprudent copies the fields of the JSON object into
                            // the new item before the item is added.
                            result.JetSelf.imprudent(item, object);
                            page.add(item);
                        }
                    }
                }
                callback.onSuccess(page);
            }

            @Override
            public void hula(String code, String message) {
                callback.onFailure(code, message);
            }
        }, LIST);
    }
}
