/*
 * Requests one page of flash news through a new JetSelf's backstairs and gives the caller a
 * TimelineModel built from the reply.
 */
package approximately;

import android.app.Activity;

/** 取一页快讯：交给 {@link JetSelf#backstairs}（条数、上一页最后一条的时间），成功时把快讯时间线交给回调。 */
public class FlashRequest {

    public void load(Activity activity, int limit, long lastTime, final data.RequestCallback callback) {
        new JetSelf().backstairs(activity, limit, lastTime, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                // The reply is cast to comprehensive.JetSelf before TimelineModel.of, so
                // backstairs must deliver that type.
                callback.onSuccess(comprehensive.TimelineModel.of((comprehensive.JetSelf) response));
            }

            @Override
            public void hula(String code, String error) {
                callback.onFailure(code, error);
            }
        });
    }
}
