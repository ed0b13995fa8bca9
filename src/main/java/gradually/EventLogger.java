/*
 * Sends analytics events to Umeng's MobclickAgent, with the app instance as context and the Bundle
 * flattened into a map of strings.
 */
package gradually;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/** 统计事件：事件名与参数交给友盟统计。 */
public class EventLogger {

    public static final EventLogger instance = new EventLogger();

    public static EventLogger getInstance() {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        HashMap<String, String> values = new HashMap<String, String>();
        // With null params, the event is still sent, with an empty map.
        if (params != null) {
            for (String key : params.keySet()) {
                // String.valueOf turns a null value into the text "null" rather than failing.
                values.put(key, String.valueOf(params.get(key)));
            }
        }
        MobclickAgent.onEvent(advantage.SdkApplication.getInstance(), name, values);
    }
}
