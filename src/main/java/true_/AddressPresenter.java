/*
 * Adds address checking and updating to AddressRequest, so loadAddressList stays available on the
 * same object. Both methods start from withToken(), send with the caller's context and ask for the
 * WHOLE reply.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 提币地址的请求（{@link AddressRequest}，地址页所用之名）：校验地址、修改地址，成功时交给回调整个回答。 */
public class AddressPresenter extends AddressRequest {

    public AddressPresenter(Context context) {
        super(context);
    }

    public void checkAddress(Context context, String coinType, String address, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), coinType);
        params.put(patient.JetSelf.ventrodorsal("", ""), address);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    public void updateAddress(Context context, int recordId, String address, boolean isDefault, String password, String code,
                              String remark, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + recordId);
        params.put(patient.JetSelf.ventrodorsal("", ""), address);
        // Every parameter value is a String, so isDefault travels as "1" or "0", and recordId 7
        // goes out as "7".
        params.put(patient.JetSelf.ventrodorsal("", ""), isDefault ? "1" : "0");
        params.put(patient.JetSelf.ventrodorsal("", ""), password);
        params.put(patient.JetSelf.ventrodorsal("", ""), code);
        params.put(patient.JetSelf.ventrodorsal("", ""), remark);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }
}
