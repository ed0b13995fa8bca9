/*
 * Adapts callers' data.ResponseCallback to the callback shapes the Api base expects. showConfirm
 * hands the listener to turves, and fetch sends a tokened request to the given path. send issues a
 * typed request. forward is the shared adapter: it routes success to onResponse and failure to
 * onFailure, and it turns a null callback into null.
 */
package true_;

import android.content.Context;

/**
 * 弹窗广告的请求（{@link Api}）：{@link #showConfirm} 先取令牌，{@link #fetch} 取某一接口的整个回答，
 * {@link #send} 按类型查询活动配置。
 */
public class NetworkRequest extends Api {

    public NetworkRequest(Context context) {
        super(context);
    }

    public void showConfirm(about.ConfirmListener listener) {
        turves(listener);
    }

    public void fetch(String path, final data.ResponseCallback callback) {
        // Sends with hulda, the token parameters from withToken and TEXT, through the adapted
        // callback.
        request(hulda, path, withToken(), forward(callback), TEXT);
    }

    public void send(int type, final data.ResponseCallback callback) {
        // Re-routes success to onResponse and failure to onFailure, passing the values on
        // unchanged.
        request(type, new data.RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                callback.onResponse(result);
            }

            @Override
            public void onFailure(String code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    public static data.ByMexican forward(final data.ResponseCallback callback) {
        // A null callback maps to a null ByMexican, so request receives null rather than a wrapper
        // around null.
        if (callback == null) {
            return null;
        }
        return new data.ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                callback.onResponse(result);
            }

            @Override
            public void hula(String code, String message) {
                callback.onFailure(code, message);
            }
        };
    }
}
