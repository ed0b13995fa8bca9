/*
 * Runs elaboration on a new JetSelf and forwards the raw reply to onSuccess, or the code and
 * message to onFailure.
 */
package approximately;

import android.app.Activity;

/** 取 id 列表的请求：交给 {@link JetSelf#elaboration}，成功时把返回的文本交给回调。 */
public class IdListRequest {

    public void request(Activity activity, final data.RequestCallback callback) {
        // No parameters but the activity are sent.
        new JetSelf().elaboration(activity, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void hula(String code, String error) {
                callback.onFailure(code, error);
            }
        });
    }
}
