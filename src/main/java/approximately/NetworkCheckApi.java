/*
 * Posts network diagnosis results and queries the last report through ClassicJacket, wrapping the
 * caller's callback with forward.
 */
package approximately;

import android.content.Context;

import data.ClassicJacket;
import data.RequestCallback;

import java.util.HashMap;

import org.json.JSONArray;

/** 网络诊断的接口：上报各地址的测试结果，查询上次诊断的结论。 */
public class NetworkCheckApi {

    public void uploadReport(Context context, String status, JSONArray results, RequestCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(patient.JetSelf.ventrodorsal("", ""), status);
        // The JSONArray is sent as its JSON text; results must be non-null, or toString throws
        // before any request.
        params.put(patient.JetSelf.ventrodorsal("", ""), results.toString());
        new ClassicJacket(patient.JetSelf.ventrodorsal("", "")).nous(context, patient.JetSelf.ventrodorsal("", ""), params, true_.JetSelf.forward(callback));
    }

    public void queryReport(Context context, RequestCallback callback) {
        // The query sends an empty parameter map.
        new ClassicJacket(patient.JetSelf.ventrodorsal("", "")).nous(context, patient.JetSelf.ventrodorsal("", ""),
                new HashMap<String, String>(), true_.JetSelf.forward(callback));
    }
}
