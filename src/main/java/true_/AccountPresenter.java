/*
 * Puts the current and new password under keys from patient.JetSelf.ventrodorsal into the map
 * withToken() returns. The request uses the caller's context, and forward hands the WHOLE reply to
 * the callback.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 修改登录密码（{@link JetSelf} 的一个请求） */
public class AccountPresenter extends JetSelf {

    public AccountPresenter(Context context) {
        super(context);
    }

    public void changePassword(Context context, String password, String newPassword, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), password);
        params.put(patient.JetSelf.ventrodorsal("", ""), newPassword);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }
}
