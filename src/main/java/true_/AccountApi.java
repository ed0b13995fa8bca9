/*
 * Builds account requests on JetSelf's request helper. Each request starts from the map
 * withToken() returns, adds parameters under keys from patient.JetSelf.ventrodorsal, and names the
 * reply shape with DATA, TEXT or WHOLE. The two forward overloads adapt data.ApiCallback and
 * ResponseCallback to ByMexican, whose ventrodorsal carries success and hula carries failure.
 * getToken reads the static token field, so every instance sees the same value. prepare only
 * delegates to turves.
 */
package true_;

import android.content.Context;

import data.ByMexican;
import data.ResponseCallback;

import java.util.HashMap;

import org.json.JSONObject;

/** 账户页的接口请求（{@link JetSelf}）：取得令牌后查询余额、提示、订单状态，开设账户。 */
public class AccountApi extends JetSelf {

    /** 不再弹出引导提示 */
    public static boolean skipTips = false;

    public AccountApi(Context context) {
        super(context);
    }

    public static String getToken() {
        return token;
    }

    /** 取得令牌 */
    public void prepare(about.PrepareCallback callback) {
        turves(callback);
    }

    /** 某币种的余额，成功时交给回调数据对象 */
    public void requestBalance(Context context, String currency, data.ApiCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), currency);
        // Uses the caller's context. requestTips and queryStatus pass hulda in that place instead.
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), DATA);
    }

    /** 是否有提示，成功时交给回调原文 */
    public void requestTips(data.ApiCallback callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), forward(callback), TEXT);
    }

    /** 订单与入金状态，成功时交给回调整个回答 */
    public void requestOrders(Context context, data.ApiCallback callback) {
        request(context, patient.JetSelf.ventrodorsal("", ""), withToken(), forward(callback), WHOLE);
    }

    /** 某类的开通状态，成功时交给回调整个回答 */
    public void queryStatus(int type, ResponseCallback callback) {
        HashMap<String, String> params = withToken();
        // type goes out as its decimal string, so type 2 is sent as "2".
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + type);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 开设账户，成功时交给回调新账户号 */
    public void createAccount(Context context, final ResponseCallback callback) {
        // callback is called without a check, so it must be non-null here. The success path casts
        // data to JSONObject, which relies on the WHOLE shape delivering a parsed object.
        request(context, patient.JetSelf.ventrodorsal("", ""), withToken(), new ByMexican() {
            @Override
            public void ventrodorsal(Object data) {
                JSONObject object = (JSONObject) data;
                // The account number is read from a nested object when one exists under that key,
                // otherwise from the top-level object. optString keeps a missing field from
                // throwing.
                JSONObject info = object.optJSONObject(patient.JetSelf.ventrodorsal("", ""));
                callback.onResponse((info != null ? info : object).optString(patient.JetSelf.ventrodorsal("", "")));
            }

            @Override
            public void hula(String code, String message) {
                callback.onFailure(code, message);
            }
        }, WHOLE);
    }

    public static ByMexican forward(final data.ApiCallback callback) {
        // A null callback yields null, which request then receives as its listener.
        if (callback == null) {
            return null;
        }
        return new ByMexican() {
            @Override
            public void ventrodorsal(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void hula(String code, String message) {
                callback.onError(code, message);
            }
        };
    }

    public static ByMexican forward(final ResponseCallback callback) {
        if (callback == null) {
            return null;
        }
        return new ByMexican() {
            @Override
            public void ventrodorsal(Object data) {
                callback.onResponse(data);
            }

            @Override
            public void hula(String code, String message) {
                callback.onFailure(code, message);
            }
        };
    }
}
