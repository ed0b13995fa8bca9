package basic;

import android.app.Activity;

import data.ByMexican;
import data.ClassicJacket;
import data.RequestCallback;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 实名信息提交：姓名、邮箱、身份证号与邀请码交给服务端，成功时回调是否已通过核验（未通过即转人工审核）
 */
public class UserInfoPresenter {

    public HashMap<String, String> params = new HashMap<>();

    public void submitUserInfo(final Activity activity, String name, String email, String idCardNo, String inviteCode, final RequestCallback callback) {
        params.clear();
        params.put("name", name);
        params.put("email", email);
        params.put("idCard", idCardNo);
        params.put("inviteCode", inviteCode);
        new ClassicJacket("", true).nous(activity, "user/info", params, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                callback.onFailure(code, message);
            }

            @Override
            public void ventrodorsal(Object data) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(data.toString());
                    if (object.optInt("code", -1) == 0) {
                        JSONObject info = object.optJSONObject("data");
                        callback.onSuccess(info != null && info.optBoolean("verified"));
                    } else {
                        callback.onFailure(object.optString("code"), object.optString("msg"));
                    }
                } catch (Exception e) {
                    callback.onFailure("", e.toString());
                }
            }
        });
    }
}
