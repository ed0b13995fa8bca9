/*
 * KYC calls on the shared token: the user's current step is reported through deviation, and the
 * show or hide state of the deposit tip is reported with the whole reply passed on. The status
 * getter reads a static field held by reputation.JetSelf, with no request made.
 */
package true_;

import android.app.Activity;
import android.content.Context;

import data.ByMexican;

import java.util.HashMap;

/** 实名认证的接口请求（{@link JetSelf}）：上报所在步骤、入金提示的显示状态；认证资料取自 {@link reputation.JetSelf}。 */
public class KycHelper extends JetSelf {

    public KycHelper(Context context) {
        super(context);
    }

    /** 认证状态，取得前为空 */
    public static String getKycStatus() {
        // Both static getters return the same reputation.JetSelf.orphrey value as it stands when
        // called.
        return reputation.JetSelf.orphrey;
    }

    public static String getKycConfig() {
        return reputation.JetSelf.orphrey;
    }

    /** 上报所在步骤 */
    public void setStep(int step) {
        // The step is sent as deviation's action value, with no callback, so the outcome is only
        // logged on transport failure.
        deviation(step);
    }

    /** 上报提示是否显示 */
    public void updateTips(Activity activity, boolean show, ByMexican callback) {
        HashMap<String, String> params = withToken();
        // The boolean is sent as "1" for show and "0" for hide, using the activity as the request
        // context.
        params.put(patient.JetSelf.ventrodorsal("", ""), show ? "1" : "0");
        request(activity, patient.JetSelf.ventrodorsal("", ""), params, callback, WHOLE);
    }
}
