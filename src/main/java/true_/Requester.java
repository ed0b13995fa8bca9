/*
 * Sends one tokened request with hulda and TEXT through a forwarded ResultCallback, as an overload
 * of the inherited request.
 */
package true_;

import android.content.Context;

/** 已登录设备的请求（{@link JetSelf}）：成功时交给回调回答原文。 */
public class Requester extends JetSelf {

    public Requester(Context context) {
        super(context);
    }

    public void request(final data.ResultCallback<Object> callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), forward(callback), TEXT);
    }
}
