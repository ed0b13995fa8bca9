/*
 * Sends one tokened request with the type added as a decimal string. The answer comes back as
 * WHOLE through the forwarded callback.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 风险测评的接口请求（{@link JetSelf}）：是否需要测评，成功时交给回调整个回答。 */
public class RiskApi extends JetSelf {

    public RiskApi(Context context) {
        super(context);
    }

    public void requestRisk(int type, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + type);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }
}
