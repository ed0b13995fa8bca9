/*
 * Sends one request through data.ClassicJacket, with the account and type under keys taken from
 * patient.JetSelf. The answer is relayed to the caller's RequestCallback: success as the raw
 * response object, failure as code and message.
 */
package verify;

import android.app.Activity;

import java.util.HashMap;

/** 关联账号登录前向服务端校验账号。 */
public class AccountVerifier {

    public void verify(Activity activity, String account, String type, final data.RequestCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(patient.JetSelf.ventrodorsal("", ""), account);
        params.put(patient.JetSelf.ventrodorsal("", ""), type);
        new data.ClassicJacket(patient.JetSelf.ventrodorsal("", "")).nous(activity, patient.JetSelf.ventrodorsal("", ""), params, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void hula(String code, String message) {
                callback.onFailure(code, message);
            }
        });
    }
}
