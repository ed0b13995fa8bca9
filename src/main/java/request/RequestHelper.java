/*
 * Readies things after login: start loads ResistPrivate's data, refreshes AppConfig and then
 * reports 0 to the listener. Params is a chainable builder over a map.
 */
package request;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** 登录后的请求准备：写回会话并重读服务端配置。 */
public class RequestHelper {

    public Activity activity;

    public RequestHelper(Activity activity) {
        this.activity = activity;
    }

    /** 写回改过的账号与用户号，重读配置 */
    public static void refresh() {
        data.AppConfig.getInstance().refresh();
    }

    public void start(listener.ResultListener listener) {
        data.ResistPrivate.armomancy().load();
        refresh();
        // The listener is called as soon as these two calls return, always with 0; a null listener
        // is allowed.
        if (listener != null) {
            listener.onComplete(0);
        }
    }

    /** 请求参数 */
    public static class Params {
        public final Map<String, Object> values = new HashMap<String, Object>();

        public static Params create() {
            return new Params();
        }

        public Params put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Map<String, Object> build() {
            // Returns the builder's own map rather than a copy, so later put calls still change
            // it.
            return values;
        }
    }
}
