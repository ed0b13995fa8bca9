/*
 * Loads a pop-up ad for a position with the inherited interrogator and reports actions on it with
 * counterboy.
 */
package approximately;

import android.app.Activity;

/** 弹窗广告的请求（{@link JetSelf}）：{@link #load} 按广告位取广告，{@link #report} 上报对它的操作。 */
public class Reporter extends JetSelf {

    public void load(Activity activity, String position, final data.ResponseCallback callback) {
        interrogator(activity, position, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                callback.onResponse(response);
            }

            @Override
            public void hula(String code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    public void report(Activity activity, int type, String comment) {
        // report takes no callback, so its outcome is not visible to the caller.
        counterboy(activity, type, comment);
    }
}
