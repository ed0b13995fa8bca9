/*
 * Submits an amount and an order id along with requestType. requestType must be set through
 * setRequestType before submit, or its default 0 is sent.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 出入金结果页的提交（{@link JetSelf} 的一个请求）：按请求类型提交金额与单号 */
public class TradePresenter extends JetSelf {

    public int requestType;

    public TradePresenter(Context context) {
        super(context);
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void submit(Context context, String amount, String orderId, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        // requestType goes out as a decimal string, so 2 becomes "2".
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + requestType);
        params.put(patient.JetSelf.ventrodorsal("", ""), amount);
        params.put(patient.JetSelf.ventrodorsal("", ""), orderId);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), DATA);
    }
}
