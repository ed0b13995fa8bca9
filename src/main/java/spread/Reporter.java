/*
 * A singleton that sends one analytics event through MobclickAgent the first time start is called.
 */
package spread;

import com.umeng.analytics.MobclickAgent;

/**
 * 启动上报：每次进程启动上报一次
 */
public class Reporter {

    public static final Reporter instance = new Reporter();

    public boolean started = false;

    public static Reporter getInstance() {
        return instance;
    }

    /**
     * synchronized together with the started flag means concurrent first calls send the event
     * once; every later call returns at once.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        MobclickAgent.onEvent(advantage.SdkApplication.getInstance(), patient.JetSelf.ventrodorsal("", ""));
    }
}
