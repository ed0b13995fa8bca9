/*
 * Cancels a pending deposit by sending the token parameters plus the deposit number, then passes
 * the raw reply text to onSuccess once the reply's success field passes (TEXT form).
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 取消一笔待支付的入金单（{@link JetSelf} 的一个请求）：整个回答交给回调 */
public class DepoRequest extends JetSelf {

    public DepoRequest(Context context) {
        super(context);
    }

    public void cancelDepo(Context context, String depositNo, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        // depositNo is put into the map as given, and a null value stays null in the HashMap.
        params.put(patient.JetSelf.ventrodorsal("", ""), depositNo);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), TEXT);
    }
}
