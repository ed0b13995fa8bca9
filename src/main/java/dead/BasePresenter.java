/*
 * Base for presenters, holding a callback, a disposable, a shared Gson and the activity, plus a
 * handler on the main looper. release clears the handler's pending work, drops the activity
 * reference and disposes the disposable; after it runs, the handler field is null.
 */
package dead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;

public abstract class BasePresenter
{

    public advice.JetSelf callback;
    public pursue.Disposable disposable;
    public Gson gson = new Gson();
    public Activity activity;
    public Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
        }
    };

    public void init()
    {
    }
    public void release()
    {
        if (handler != null)
        {
            // Passing null removes every pending callback and message, so nothing runs after
            // release.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        this.activity = null;
        if (disposable != null && !disposable.isDisposed())
        {
            disposable.dispose();
            disposable = null;
        }
    }
    public void setCallback(advice.JetSelf callback)
    {
        this.callback = callback;
    }
}
