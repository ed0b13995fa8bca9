/*
 * connect hands the callback to turves, and fetch sends a tokened request with WHOLE. enabled is a
 * static flag shared by every instance and is false until assigned.
 */
package true_;

import android.content.Context;

/**
 * 交易页的返现接口（同 {@link JetSelf}）：先取得令牌，再查询使用中的返现
 */
public class TradeHelper extends JetSelf {

    /** 交易页标题右钮的引导气泡是否开启（没有开启时不提示） */
    public static boolean enabled;

    public TradeHelper(Context context) {
        super(context);
    }

    /** 取得令牌 */
    public void connect(about.ConnectCallback callback) {
        turves(callback);
    }

    /** 使用中的返现：整个回答交给回调 */
    public void fetch(data.ResultCallback callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), forward(callback), WHOLE);
    }
}
