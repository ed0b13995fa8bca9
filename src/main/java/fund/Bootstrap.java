/*
 * Initializes the app through AppInitializer, then starts a token fetch whose onToken callback
 * stores the result in the static token field that getToken returns, so reads made before the
 * callback see the initial value.
 */
package fund;

import android.app.Application;

import german.AppInitializer;
import german.TokenCallback;

public class Bootstrap {
    public static String token = "";

    public static void init(Application app) {
        AppInitializer.init(app);

        german.TokenFetcher.fetch(app, new TokenCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onToken(String t) {
                Bootstrap.token = t;
            }
        });
    }

    /**
     * 获取token
     */
    public static String getToken() {
        return token;
    }
}
