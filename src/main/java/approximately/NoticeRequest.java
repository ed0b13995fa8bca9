/*
 * Requests flash notices of one type through a new JetSelf's interrogator and passes the raw reply
 * to a ResponseCallback.
 */
package approximately;

import android.app.Activity;

/** 按类型取快讯通知：交给 {@link JetSelf#interrogator}，成功时把返回的文本交给回调。 */
public class NoticeRequest {

    public void load(Activity activity, String type, final data.ResponseCallback callback) {
        new JetSelf().interrogator(activity, type, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                // The success value reaches onResponse untouched.
                callback.onResponse(response);
            }

            @Override
            public void hula(String code, String error) {
                callback.onFailure(code, error);
            }
        });
    }
}
