/*
 * Loads configuration entries by key as a ParamList: load goes through the inherited biform, while
 * loadList posts its own paged request via ClassicJacket and unwraps one JSON field first. Both
 * paths end in toList, which is public and static.
 */
package approximately;

import android.app.Activity;

import data.ByMexican;
import data.ClassicJacket;

import java.util.HashMap;

/** 配置接口的请求（按 {@link experiment.ConfigKeys} 的键）：成功时把其中的条目列表交给回调。 */
public class ConfigRequest extends JetSelf {

    public void load(Activity activity, String key, final data.RequestCallback callback) {
        biform(activity, key, toList(callback));
    }

    /** 某键的条目，一页：条数、起始时间、类型 */
    public void loadList(Activity activity, String key, int limit, long time, String types, final data.RequestCallback callback) {
        // Four parameters go out: the key, limit and time as decimal text, and types as given.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(patient.JetSelf.ventrodorsal("", ""), key);
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + limit);
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + time);
        params.put(patient.JetSelf.ventrodorsal("", ""), types);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", "")).nous(activity, patient.JetSelf.ventrodorsal("", ""), params, new ByMexican() {
            @Override
            public void hula(String code, String error) {
                callback.onFailure(code, error);
            }

            @Override
            public void ventrodorsal(Object response) {
                try {
                    // The reply text is parsed as a JSON object and one field's value, possibly
                    // null when absent, goes to toList; any exception here, including one from the
                    // caller's onSuccess, becomes onFailure with the raw reply text.
                    org.json.JSONObject object = new org.json.JSONObject(response.toString());
                    toList(callback).ventrodorsal(object.opt(patient.JetSelf.ventrodorsal("", "")));
                } catch (Exception e) {
                    callback.onFailure("", response.toString());
                }
            }
        });
    }

    public static ByMexican toList(final data.RequestCallback callback) {
        return new ByMexican() {
            @Override
            public void hula(String code, String error) {
                callback.onFailure(code, error);
            }

            @Override
            public void ventrodorsal(Object response) {
                comprehensive.ParamList list = new comprehensive.ParamList();
                // fill gets the new list, the raw success object and ParamMap::new as a factory;
                // onSuccess runs only after fill returns.
                result.JetSelf.fill(list, response, medical.ParamMap::new);
                callback.onSuccess(list);
            }
        };
    }
}
