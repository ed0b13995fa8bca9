/*
 * Sends a deposit result query. It starts from the token-bearing parameter map, adds the deposit
 * number, pay channel and pay type, and passes the request with the forwarded callback to the
 * inherited request method.
 */
package presenter;

import android.content.Context;

import java.util.HashMap;

/** 充值单的请求（{@link true_.JetSelf}）：按充值单号、支付通道、支付方式查询结果，成功时交给回调整个回答。 */
public class DepositPresenter extends true_.JetSelf {

    public DepositPresenter(Context context) {
        super(context);
    }

    public void queryDepositResult(String depositNo, String payChannel, int payType, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), depositNo);
        params.put(patient.JetSelf.ventrodorsal("", ""), payChannel);
        // The pay type is sent as a decimal string.
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + payType);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }
}
