/*
 * Fetches the OAID through controversy.OaidHelper. A null context is replaced by the stored
 * Application. If the service is not installed, an OaidException is reported at once; otherwise
 * the provider's token or error is relayed to the caller.
 */
package german;

import android.content.Context;

/** 取得 OAID：由厂商服务（{@link controversy.OaidHelper}）读取，服务未安装时回调错误 */
public class TokenFetcher {
    public static void fetch(Context context, final TokenCallback callback) {
        if (context == null) {
            context = AppInitializer.application;
        }
        OaidProvider provider = new controversy.OaidHelper(context);
        if (!provider.isInstalled()) {
            callback.onError(new OaidException("OAID service not installed"));
            return;
        }
        // The caller's callback is wrapped because the provider takes an OaidCallback.
        provider.fetchOaid(new OaidCallback() {
            @Override
            public void onToken(String token) {
                callback.onToken(token);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }
}
