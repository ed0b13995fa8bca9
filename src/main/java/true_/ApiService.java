/*
 * Sends community, profile, email and price-warning requests on JetSelf's request helper. Each
 * method starts from the map withToken() returns, puts its values as strings under keys from
 * patient.JetSelf.ventrodorsal, and asks for the WHOLE reply. forward adapts either a
 * RequestCallback or a data.ResultCallback. Only postQuestion takes the caller's context; the rest
 * pass hulda, so they can be called without one.
 */
package true_;

import android.content.Context;

import com.google.gson.Gson;

import data.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;

/** 社区提问与补充资料的接口请求（{@link JetSelf}），结果交给 {@link RequestCallback}。 */
public class ApiService extends JetSelf {

    public ApiService(Context context) {
        super(context);
    }

    /** 提交社区提问 */
    public void postQuestion(Context context, int questionId, String extra, String content, RequestCallback callback) {
        HashMap<String, String> params = withToken();
        // Numbers become decimal strings through "" + value, because the map holds only String
        // values; questionId 42 goes out as "42".
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + questionId);
        params.put(patient.JetSelf.ventrodorsal("", ""), extra);
        params.put(patient.JetSelf.ventrodorsal("", ""), content);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 提交银行资料 */
    public void submitBackInfo(String loginName, String nameId, String code, String typeId, String areaCode,
                               String areaText, int mode, ArrayList<?> items, RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), loginName);
        params.put(patient.JetSelf.ventrodorsal("", ""), nameId);
        params.put(patient.JetSelf.ventrodorsal("", ""), code);
        params.put(patient.JetSelf.ventrodorsal("", ""), typeId);
        params.put(patient.JetSelf.ventrodorsal("", ""), areaCode);
        params.put(patient.JetSelf.ventrodorsal("", ""), areaText);
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + mode);
        // items travels as a single JSON array string made by Gson, so the list costs one
        // parameter. An empty list gives "[]", and a null list gives "null".
        params.put(patient.JetSelf.ventrodorsal("", ""), new Gson().toJson(items));
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 风险测评结果 */
    public void getRiskResult(int itemId, RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + itemId);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 用户资料 */
    public void queryUserInfo(RequestCallback callback) {
        // No parameters beyond those in the map withToken() returns.
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), forward(callback), WHOLE);
    }

    /** 提交邮箱 */
    public void submitEmail(String email, RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), email);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 发送邮箱验证码 */
    public void sendEmailCode(String email, String captchaToken, data.ResultCallback callback) {
        // sendEmailCode and bindEmail take a data.ResultCallback, so forward resolves to a
        // different overload than in the RequestCallback methods.
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), email);
        params.put(patient.JetSelf.ventrodorsal("", ""), captchaToken);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 绑定邮箱 */
    public void bindEmail(String email, String code, data.ResultCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), email);
        params.put(patient.JetSelf.ventrodorsal("", ""), code);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 添加或修改价格预警 */
    public void addPriceWarning(String warningId, String productId, String point, String side, int direction, int noticType,
                                String code, String name, String digits, RequestCallback callback) {
        HashMap<String, String> params = withToken();
        // warningId, productId, point, side, code, name and digits are already strings and go in
        // unchanged. Only direction and noticType are converted, so direction 1 is sent as "1".
        params.put(patient.JetSelf.ventrodorsal("", ""), warningId);
        params.put(patient.JetSelf.ventrodorsal("", ""), productId);
        params.put(patient.JetSelf.ventrodorsal("", ""), point);
        params.put(patient.JetSelf.ventrodorsal("", ""), side);
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + direction);
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + noticType);
        params.put(patient.JetSelf.ventrodorsal("", ""), code);
        params.put(patient.JetSelf.ventrodorsal("", ""), name);
        params.put(patient.JetSelf.ventrodorsal("", ""), digits);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }
}
