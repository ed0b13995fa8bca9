/*
 * Requests the real-name status with only the token parameters and the constructor's context,
 * handing the whole reply to onResponse and any failure to onFailure. The about.Callback stored by
 * setCallback is kept apart from the callback that request takes.
 */
package true_;

import android.app.Activity;

/** 实名认证状态的请求（{@link JetSelf}）；状态推送的回调由打开它的页面给出。 */
public class Client extends JetSelf {

    public about.Callback callback;

    public Client(Activity activity) {
        super(activity);
    }

    public void setCallback(about.Callback callback) {
        this.callback = callback;
    }

    /** 认证状态：成功时交给回调的是整个回答 */
    public void request(final data.ResponseCallback callback) {
        // The ByMexican is written out by hand because forward has no overload for
        // ResponseCallback.
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), new data.ByMexican() {
            @Override
            public void ventrodorsal(Object data) {
                callback.onResponse(data);
            }

            @Override
            public void hula(String code, String message) {
                callback.onFailure(code, message);
            }
        }, WHOLE);
    }
}
