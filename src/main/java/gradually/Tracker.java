/*
 * Reports an event with a single string value to MobclickAgent; logEvent with Bundle parameters is
 * inherited.
 */
package gradually;

import com.umeng.analytics.MobclickAgent;

/** 统计事件（{@link EventLogger}）：事件名与一个取值交给友盟统计。 */
public class Tracker extends EventLogger {

    public static final Tracker tracker = new Tracker();

    public static Tracker instance() {
        return tracker;
    }

    public void track(String name, String value) {
        MobclickAgent.onEvent(advantage.SdkApplication.getInstance(), name, value);
    }
}
