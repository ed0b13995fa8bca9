/*
 * Reads and saves a transfer setting through JetSelf. Both calls use DATA as the answer mode and a
 * callback adapted by forward.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 自动划转设置的接口请求（{@link JetSelf}）：读出与保存，成功时交给回调数据对象。 */
public class TransferApi extends JetSelf {

    public TransferApi(Context context) {
        super(context);
    }

    public void getTransferSetting(Context context, data.RequestCallback callback) {
        request(context, patient.JetSelf.ventrodorsal("", ""), withToken(), forward(callback), DATA);
    }

    /** 保存：间隔、重试次数、金额 */
    public void saveTransferSetting(Context context, String interval, String retries, String amount, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        // Interval, retries and amount are put unchanged as the caller's strings; HashMap keeps a
        // null value as null.
        params.put(patient.JetSelf.ventrodorsal("", ""), interval);
        params.put(patient.JetSelf.ventrodorsal("", ""), retries);
        params.put(patient.JetSelf.ventrodorsal("", ""), amount);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), DATA);
    }
}
