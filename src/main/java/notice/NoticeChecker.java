/*
 * Requests notices through NoticeRequest with the held activity and posts the response, converted
 * with String.valueOf, through postSticky.
 */
package notice;

import android.app.Activity;

/** 登录后取通知，取到的文本发到事件总线（通知页在那里收）。 */
public class NoticeChecker {

    public Activity activity;

    public NoticeChecker(Activity activity) {
        this.activity = activity;
    }

    public void check(boolean afterLogin) {
        // Without an activity no request is made.
        if (activity == null) {
            return;
        }
        new approximately.NoticeRequest().load(activity, patient.JetSelf.ventrodorsal("", ""), new data.ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // A null response is posted as the text "null".
                gradually.JetSelf.ventrodorsal().postSticky(patient.JetSelf.ventrodorsal("", ""), String.valueOf(response));
            }
        });
    }
}
