/*
 * Sends one feedback request. The wallet type (as its ordinal), currency, content, feedback type
 * (as a decimal string) and order number join the token parameters, and the full answer goes to
 * the forwarded callback.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

import propose.effort.approach.FundFollow;

/** 充值反馈的请求（{@link JetSelf}）：钱包类型、币种、内容、反馈类型与单号一并发出，成功时交给回调整个回答。 */
public class WalletPresenter extends JetSelf {

    public WalletPresenter(Context context) {
        super(context);
    }

    /**
     * Overloads the inherited request. The five-argument call inside resolves to the inherited
     * version, not to this one.
     */
    public void request(FundFollow.WalletType walletType, String currency, String content, int type, String orderNo,
                        data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + walletType.ordinal());
        params.put(patient.JetSelf.ventrodorsal("", ""), currency);
        params.put(patient.JetSelf.ventrodorsal("", ""), content);
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + type);
        params.put(patient.JetSelf.ventrodorsal("", ""), orderNo);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }
}
