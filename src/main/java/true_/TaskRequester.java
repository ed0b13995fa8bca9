/*
 * Three tokened requests on JetSelf, each sent with hulda and TEXT through the forwarded callback.
 * requestAction and requestUnlock add the action id as a decimal string, so 7 becomes "7".
 * requestBonus sends the token parameters alone.
 */
package true_;

import android.content.Context;

import data.RequestCallback;

import java.util.HashMap;

/** 活动任务的接口请求（{@link JetSelf}）：执行动作、解锁、领取奖励，成功时交给回调回答原文。 */
public class TaskRequester extends JetSelf {

    public TaskRequester(Context context) {
        super(context);
    }

    /** 执行一个动作 */
    public void requestAction(int actionId, RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + actionId);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), TEXT);
    }

    /** 解锁一个动作 */
    public void requestUnlock(int actionId, RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + actionId);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), TEXT);
    }

    /** 领取签到奖励 */
    public void requestBonus(RequestCallback callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), forward(callback), TEXT);
    }
}
