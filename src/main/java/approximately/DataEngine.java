/*
 * Sends a log-sync query and a file upload through ClassicJacket, each with the one-entry
 * parameter map from params and a forward adapter over the caller's callback.
 */
package approximately;

import android.content.Context;

import data.ClassicJacket;
import data.RequestCallback;

import java.io.File;
import java.util.HashMap;

/** 日志文件同步的接口：按同步键查询是否要上传，再上传文件；回答原文交给回调 */
public class DataEngine {

    public void query(Context context, String key, RequestCallback callback) {
        new ClassicJacket(patient.JetSelf.ventrodorsal("", "")).nous(context, patient.JetSelf.ventrodorsal("", ""), params(key), true_.JetSelf.forward(callback));
    }

    public void transferFile(Context context, String key, File file, RequestCallback callback) {
        new ClassicJacket(patient.JetSelf.ventrodorsal("", "")).fetchFile(context, patient.JetSelf.ventrodorsal("", ""), params(key), file, true_.JetSelf.forward(callback));
    }

    /**
     * Returns a fresh map on each call, holding only the key, so query and transferFile never
     * share one map.
     */
    public final HashMap<String, String> params(String key) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(patient.JetSelf.ventrodorsal("", ""), key);
        return params;
    }
}
