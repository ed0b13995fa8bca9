/*
 * Submits a task status. The status joins the token parameters as a decimal string, and the
 * request goes out with hulda and TEXT.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 领取任务奖励（{@link JetSelf} 的一个请求）：回答原文交给回调 */
public class TaskRequest extends JetSelf {

    public TaskRequest(Context context) {
        super(context);
    }

    public void submit(int taskStatus, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + taskStatus);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), TEXT);
    }
}
