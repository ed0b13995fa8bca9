/*
 * Two-step account cancellation on JetSelf's request helper. sendCode posts the ticket and returns
 * the WHOLE reply. cancelAccount then posts the code the user received and asks for TEXT. Both use
 * the caller's context and start from the map withToken() returns.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 注销账户的请求（{@link JetSelf}）：凭验证结果发送短信验证码，凭验证码注销账户。 */
public class AccountCancelPresenter extends JetSelf {

    public AccountCancelPresenter(Context context) {
        super(context);
    }

    /** 发送验证码，成功时交给回调整个回答 */
    public void sendCode(Context context, String ticket, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), ticket);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 注销账户，成功时交给回调回答原文 */
    public void cancelAccount(Context context, String code, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), code);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), TEXT);
    }
}
