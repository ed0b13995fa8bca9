/*
 * Builds parameter maps and sends them through true_.JetSelf: the two list requests share the
 * entries adapter and LIST mode, so both deliver a DataMapList, while loadNote uses TEXT mode with
 * a forward adapter built from the callback.
 */
package approximately;

import android.app.Activity;

import java.util.HashMap;

import data.ByMexican;

/**
 * 内容配置的请求：按键取配置条目、按键分页取条目列表（交给回调的是 {@link comprehensive.DataMapList}），
 * 按编号取一条说明（交给回调的是回答原文）。
 */
public class ContentService {

    public void loadConfig(Activity activity, String key, data.ResultCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(patient.JetSelf.ventrodorsal("", ""), key);
        // ContentService keeps no fields; each call builds its own true_.JetSelf from the activity
        // and passes the activity again to request.
        new true_.JetSelf(activity).request(activity, patient.JetSelf.ventrodorsal("", ""), params, entries(callback), true_.JetSelf.LIST);
    }

    public void loadList(Activity activity, String key, int limit, long time, String types, data.ResultCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(patient.JetSelf.ventrodorsal("", ""), key);
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + limit);
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + time);
        params.put(patient.JetSelf.ventrodorsal("", ""), types);
        // Like loadConfig, the reply goes through entries in LIST mode; limit and time are sent as
        // decimal text, types unchanged.
        new true_.JetSelf(activity).request(activity, patient.JetSelf.ventrodorsal("", ""), params, entries(callback), true_.JetSelf.LIST);
    }

    public void loadNote(Activity activity, String id, data.ResultCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(patient.JetSelf.ventrodorsal("", ""), id);
        // loadNote sends only the id.
        new true_.JetSelf(activity).request(activity, patient.JetSelf.ventrodorsal("", ""), params, true_.JetSelf.forward(callback), true_.JetSelf.TEXT);
    }

    /** 成功时把条目数组交给回调成为 DataMapList */
    @SuppressWarnings("unchecked")
    public static ByMexican entries(final data.ResultCallback callback) {
        return new ByMexican() {
            @Override
            public void ventrodorsal(Object list) {
                // The success object is handed to DataMapList.of with no cast or check here.
                callback.onSuccess(comprehensive.DataMapList.of(list));
            }

            @Override
            public void hula(String code, String message) {
                callback.onFailure(code, message);
            }
        };
    }
}
