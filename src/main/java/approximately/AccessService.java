/*
 * Sends the account in a single-entry parameter map through data.ClassicJacket.nous, then parses
 * the text response as JSON. On success the callback receives the nested data object when there is
 * one, otherwise the whole object. A parse failure becomes an error with code -1 and the
 * exception's message, while request failures pass the returned code and message straight through.
 */
package approximately;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;

import data.ByMexican;
import data.Callback;

/** 登录前查账号的访问权限：回应的 data 交给回调。 */
public class AccessService {

    public void check(Activity activity, String account, final Callback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(patient.JetSelf.ventrodorsal("", ""), account);
        new data.ClassicJacket(patient.JetSelf.ventrodorsal("", "")).nous(activity, patient.JetSelf.ventrodorsal("", ""), params, new ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                try {
                    JSONObject object = new JSONObject(String.valueOf(response));
                    JSONObject data = object.optJSONObject(patient.JetSelf.ventrodorsal("", ""));
                    callback.onSuccess(data != null ? data : object);
                } catch (Exception e) {
                    callback.onError("-1", e.getMessage());
                }
            }

            @Override
            public void hula(String code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
