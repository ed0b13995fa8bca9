/*
 * Sends identity details through the shell's request class and reports whether the server marked
 * them verified. params and customerUuid are fields, so their values last between calls on one
 * instance. customerUuid has to be set before submitting.
 */
package basic;

import android.app.Activity;

import data.ByMexican;
import data.RequestCallback;
import data.ServerConfig;

import java.util.HashMap;

import org.json.JSONObject;

import pale.ShellRequestManager;

/**
 * 实名信息提交：客户号、姓名、邮箱、身份证号与邀请码经外壳的请求类交给账户服务（data.ServerConfig 的地址），成功时回调是否已通过核验（未通过即转人工审核）
 */
public class UserInfoPresenter {

    public HashMap<String, String> params = new HashMap<>();
    public String customerUuid = "";

    public void submitUserInfo(final Activity activity, String name, String email, String idCardNo, String inviteCode, final RequestCallback callback) {
        // The map is reused across calls, so it is cleared first; overlapping calls on one
        // instance share it.
        params.clear();
        params.put("name", name);
        params.put("email", email);
        params.put("idCard", idCardNo);
        params.put("inviteCode", inviteCode);
        // customerUuid is sent as last set, and it is empty by default.
        params.put("customerUuid", customerUuid);
        // The address is ServerConfig's base URL with a fixed path appended.
        new ShellRequestManager(activity).getWithParams(ServerConfig.getInstance().getBaseUrl() + "public/v1/user/info", params, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                // Results are dropped once the activity is null or finishing.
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
                    // A missing code counts as -1, so only an explicit 0 means success.
                    if (object.optInt("code", -1) == 0) {
                        JSONObject info = object.optJSONObject("data");
                        // true only when a data object exists and its verified field is true; a
                        // missing object or field gives false.
                        callback.onSuccess(info != null && info.optBoolean("verified"));
                    } else {
                        callback.onFailure(object.optString("code"), object.optString("msg"));
                    }
                } catch (Exception e) {
                    // Parse errors are reported with an empty code and the exception text.
                    callback.onFailure("", e.toString());
                }
            }
        });
    }
}
