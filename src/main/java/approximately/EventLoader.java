/*
 * Requests activities for an ad position through a new JetSelf's interrogator and passes the raw
 * reply on.
 */
package approximately;

import android.app.Activity;

/** 按广告位取活动列表：交给 {@link JetSelf#interrogator}，成功时把返回的文本交给回调。 */
public class EventLoader {

    public void load(Activity activity, String type, final data.RequestCallback callback) {
        new JetSelf().interrogator(activity, type, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void hula(String code, String error) {
                // Failures go to onError, not onFailure as in the other loaders.
                callback.onError(code, error);
            }
        });
    }
}
