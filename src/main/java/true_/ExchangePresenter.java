/*
 * Two point-exchange calls that both use TEXT form: the exchange range and settings, and the
 * exchange itself. Each hands the raw reply string to onSuccess after the reply's success field
 * passes.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 积分兑换的接口请求（{@link JetSelf}）：兑换的范围与设置、兑换，成功时交给回调回答原文。 */
public class ExchangePresenter extends JetSelf {

    public ExchangePresenter(Context context) {
        super(context);
    }

    public void loadExchangeInfo(data.RequestCallback callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), forward(callback), TEXT);
    }

    public void requestExchange(int amount, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        // The amount is sent as decimal text, so 500 goes as "500".
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + amount);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), TEXT);
    }
}
