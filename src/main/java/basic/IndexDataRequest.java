/*
 * Fetches data for an index code with a ClassicJacket request and reports to a RequestCallback.
 * Both outcomes are ignored once the activity is null or finishing.
 */
package basic;

import android.app.Activity;

import data.ByMexican;
import data.ClassicJacket;

import java.util.HashMap;

import org.json.JSONObject;

/** 指标数据的请求（比例卡片所用）：按指标代码取数据，成功时把其中的数据交给回调。 */
public class IndexDataRequest {

    public void requestIndexData(final Activity activity, String indexCode, final data.RequestCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The parameter key, the request's constructor argument and the path all come from
        // patient.JetSelf.ventrodorsal.
        params.put(patient.JetSelf.ventrodorsal("", ""), indexCode);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", "")).nous(activity, patient.JetSelf.ventrodorsal("", ""), params, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                // Nothing is reported once the activity is null or finishing, so the callback is
                // not reached after the screen closes.
                if (activity != null && !activity.isFinishing()) {
                    callback.onFailure(code, message);
                }
            }

            @Override
            public void ventrodorsal(Object response) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response.toString());
                    // Success needs the string at one response key to equal a second obtained
                    // string. Then the raw value at a third key is passed on, whatever its JSON
                    // type.
                    if (object.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                        callback.onSuccess(object.opt(patient.JetSelf.ventrodorsal("", "")));
                    } else {
                        // Otherwise two string fields are passed as code and message; optString
                        // gives an empty string for a missing key.
                        callback.onFailure(object.optString(patient.JetSelf.ventrodorsal("", "")), object.optString(patient.JetSelf.ventrodorsal("", "")));
                    }
                } catch (Exception e) {
                    // A body that cannot be parsed is reported with an empty code and the raw body
                    // as the message.
                    callback.onFailure("", response.toString());
                }
            }
        });
    }
}
