/*
 * Groups withdrawal and bank-setting requests on JetSelf's request helper. Each request puts its
 * values as strings into the map withToken() returns, under keys from
 * patient.JetSelf.ventrodorsal. getConfig and sendVerifyCode ask for the WHOLE reply, and the
 * three submit methods ask for DATA. setTimeout works on the OkHttpManager instance obtained
 * through getInstance(hulda) rather than on this object.
 */
package true_;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/** 提币与银行设置的接口请求（{@link JetSelf}）：取得令牌，发验证码，按密码或验证码提交提币、直接兑换，读取设置。 */
public class ApiClient extends JetSelf {

    public ApiClient(Context context) {
        super(context);
    }

    /** 取得令牌，结果交给回调 */
    public void setOnInitListener(about.OnInitListener listener) {
        turves(listener);
    }

    /** 请求的读写超时（秒） */
    public void setTimeout(int seconds) {
        data.OkHttpManager http = data.OkHttpManager.getInstance(hulda);
        // OkHttpClient.newBuilder starts from the current client's settings, so only the read and
        // write timeouts change and the connect timeout stays as it was. The rebuilt client
        // replaces the manager's field for whatever reads it afterwards.
        http.client = http.client.newBuilder().readTimeout(seconds, TimeUnit.SECONDS).writeTimeout(seconds, TimeUnit.SECONDS).build();
    }

    /** 某项设置，成功时交给回调整个回答 */
    public void getConfig(String key, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), key);
        // getConfig passes hulda rather than a caller's context, unlike the other requests here.
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 通过图形验证后发短信验证码 */
    public void sendVerifyCode(Context context, String captchaToken, String type, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), captchaToken);
        params.put(patient.JetSelf.ventrodorsal("", ""), type);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 按资金密码提币 */
    public void submitPassword(Context context, int orderId, String fromCoinPrice, boolean isAdd, String password, String code, String coinType, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + orderId);
        params.put(patient.JetSelf.ventrodorsal("", ""), fromCoinPrice);
        // isAdd is sent as "1" or "0", and orderId as its decimal string: order 15 goes out as
        // "15".
        params.put(patient.JetSelf.ventrodorsal("", ""), isAdd ? "1" : "0");
        params.put(patient.JetSelf.ventrodorsal("", ""), password);
        params.put(patient.JetSelf.ventrodorsal("", ""), code);
        params.put(patient.JetSelf.ventrodorsal("", ""), coinType);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), DATA);
    }

    /** 直接兑换 */
    public void submitDirect(Context context, String coinType, String toCoinPrice, String fromCoinPrice, String password, String code, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        // Differs from the other two submits only in its parameters: both prices, no isAdd flag
        // and no order id.
        params.put(patient.JetSelf.ventrodorsal("", ""), coinType);
        params.put(patient.JetSelf.ventrodorsal("", ""), toCoinPrice);
        params.put(patient.JetSelf.ventrodorsal("", ""), fromCoinPrice);
        params.put(patient.JetSelf.ventrodorsal("", ""), password);
        params.put(patient.JetSelf.ventrodorsal("", ""), code);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), DATA);
    }

    /** 按短信验证码提币 */
    public void submitCode(Context context, String coinType, String fromCoinPrice, boolean isAdd, String password, String code, String toCoinPrice, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        // HashMap keeps no insertion order, so the sequence of these puts carries no meaning for
        // the request.
        params.put(patient.JetSelf.ventrodorsal("", ""), coinType);
        params.put(patient.JetSelf.ventrodorsal("", ""), fromCoinPrice);
        params.put(patient.JetSelf.ventrodorsal("", ""), isAdd ? "1" : "0");
        params.put(patient.JetSelf.ventrodorsal("", ""), password);
        params.put(patient.JetSelf.ventrodorsal("", ""), code);
        params.put(patient.JetSelf.ventrodorsal("", ""), toCoinPrice);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), DATA);
    }
}
