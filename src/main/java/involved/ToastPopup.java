/*
 * Shows a message in a custom centered Toast and cancels it after durationMillis through a delayed
 * Handler callback. cancel nulls both the toast and the handler, so once an instance is cancelled
 * show returns at once and the instance cannot be shown again.
 */
package involved;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import hyh.ph.bn.R;

public class ToastPopup {
    public TextView messageView;
    public Toast toast;
    /**
     * Created on the constructing thread, so that thread needs a Looper, and the delayed cancel
     * runs on it.
     */
    public Handler handler = new Handler();
    public long durationMillis = 3000L;
    public boolean cancelled = false;
    public Context context;


    public ToastPopup(Context context, String msg) {
        // Uses a default of 3000 ms.
        this(context, msg, 3000);
        this.context = context;
    }

    public void setMessage(String msg) {
        if (this.messageView != null) {
            messageView.setText(msg);
        }
    }

    public ToastPopup(Context context, String msg, long durationMillis) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(patient.StringDecoder.decode("", ""));
        View toastView = inflater.inflate(R.layout.view_toast_popwindow, null);
        messageView = (TextView) toastView.findViewById(R.id.view_message);
        messageView.setText(msg);

        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastView);
        this.cancelled = false;
        // The system's short duration bounds how long the toast shows, and the delayed cancel in
        // show can only end it earlier.
        toast.setDuration(Toast.LENGTH_SHORT);
        this.durationMillis = durationMillis;
    }

    public void show() {
        if (context == null || toast == null || handler == null) return;
        toast.show();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancel();
            }
        }, durationMillis);
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        cancelled = true;
        if (handler != null) {
            // Drops any pending delayed cancel.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
