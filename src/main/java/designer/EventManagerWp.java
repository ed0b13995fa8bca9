package designer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;

public class EventManagerWp implements become.PrimaryPan {

    public Context context;
    public ClassicJacket engine;
    public ArrayList<become.JetSelf> listeners = new ArrayList<>();
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public EventManagerWp(Context context) {
        this.context=context;
        try {
            // If construction fails, engine stays null and every later request is silently
            // dropped.
            engine = new ClassicJacket(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册事件监听
     *
     * @param listener
     */
    @Override
    public void registerListener(become.JetSelf listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    /**
     * 取消事件监听
     *
     * @param listener
     */
    @Override
    public void unregisterListener(become.JetSelf listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }

    }

    /**
     * 发起请求，结果在主线程分发给所有已注册的监听
     */
    @Override
    public void send(final String tag, final String extra, final byte[] data, final int offset, final int length) {
        // A null or empty tag returns at once, so no listener is ever called.
        if (TextUtils.isEmpty(tag)) return;

        if (engine != null){
            // The callback goes to engine before hula starts the request.
            engine.munich(new become.JetSelf() {
                @Override
                public void onEvent(final String tag, final String extra, final byte[] data, final int offset, final int length) {
                    synchronized (listeners) {
                        for (final become.JetSelf listener :
                                listeners) {
                            // Each listener gets its own main-thread post, so callbacks run on the
                            // main looper whatever thread engine reports from.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onEvent(tag, extra, data, offset, length);
                                    }
                                }
                            });
                        }
                    }

                }
            });
            engine.hula(tag,extra);
        }

    }

}
