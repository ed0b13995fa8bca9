/*
 * Four coin-deposit calls: the coin types, an address for a fiat and coin pair, the wallet info
 * for a fiat, and feedback when the user gives up. Each builds the token parameters, adds its own
 * fields, posts with the constructor's context and passes the whole reply to the caller through
 * forward.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

import propose.effort.approach.FundFollow;

/** 数字货币充值的请求（{@link presenter.DepositPresenter}）：币种、地址、充值单、放弃时的反馈，成功时交给回调整个回答。 */
public class DepositPresenter extends presenter.DepositPresenter {

    public DepositPresenter(Context context) {
        super(context);
    }

    public void queryCoinTypes(data.RequestCallback callback) {
        // Sends only the token parameters.
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), forward(callback), WHOLE);
    }

    public void queryAddress(String fiat, String coinType, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), fiat);
        params.put(patient.JetSelf.ventrodorsal("", ""), coinType);
        // fiat and coinType are sent as given, each under its own key.
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    public void queryWalletInfo(String fiat, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), fiat);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    public void sendFeedback(FundFollow.WalletType walletType, String currency, String content, int type, String extra,
                             data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        // walletType is sent as its toString() text through concatenation, and the int type a few
        // lines below is sent as decimal text.
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + walletType);
        params.put(patient.JetSelf.ventrodorsal("", ""), currency);
        params.put(patient.JetSelf.ventrodorsal("", ""), content);
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + type);
        params.put(patient.JetSelf.ventrodorsal("", ""), extra);
        // currency, content and extra are put in as given, so a null value stays null in the map.
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }
}
