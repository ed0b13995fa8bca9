/*
 * Base for managers that hold an activity, a login callback, an event-stream subscription, a
 * main-thread handler and a Gson.
 */
package base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

/**
 * 会话管理者的基类：所在页面、结果回调、主线程 handler 与 gson；换回调时先停掉上一个回调的事件订阅。
 */
public class BaseManager {

    public Activity activity;

    public auth.LoginCallback callback;

    public gradually.JetSelf.Stream<?> subscription;

    public Handler handler;

    public Gson gson;

    /**
     * handler and gson stay null until init runs.
     */
    public void init() {
        handler = new Handler(Looper.getMainLooper());
        gson = new Gson();
    }

    public void setCallback(auth.LoginCallback callback) {
        // The previous subscription is disposed so its events stop arriving. It is then cleared so
        // it is never disposed twice.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        this.callback = callback;
    }
}
