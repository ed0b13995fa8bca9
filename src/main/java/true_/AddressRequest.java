/*
 * Sends coinType in the map withToken() returns and asks for the LIST shape, so the callback gets
 * the list instead of the whole reply.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 提币地址的请求（{@link JetSelf}）：某币种的地址列表，成功时交给回调地址数组。 */
public class AddressRequest extends JetSelf {

    public AddressRequest(Context context) {
        super(context);
    }

    public void loadAddressList(Context context, String coinType, final data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), coinType);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), LIST);
    }
}
