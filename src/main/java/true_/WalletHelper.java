/*
 * Deletes one saved address. The address joins the token parameters unchanged, and the request
 * goes out from the given context with WHOLE.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 钱包地址簿的请求（{@link JetSelf}）：删除一个提币地址，成功时交给回调整个回答。 */
public class WalletHelper extends JetSelf {

    public WalletHelper(Context context) {
        super(context);
    }

    public void deleteAddress(Context context, String address, final data.ResultCallback<Object> callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), address);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }
}
