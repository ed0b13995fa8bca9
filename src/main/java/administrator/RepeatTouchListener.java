/*
 * Turns a press-and-hold into repeated clicks. On ACTION_DOWN the listener fires once right away
 * and repeatRunnable is posted after initialDelay; each run reposts itself after repeatInterval
 * and only then calls the listener, until ACTION_UP or ACTION_CANCEL removes the pending post.
 * With the defaults of 400 and 100 ms, holding for 650 ms gives calls at 0, 400, 500 and 600 ms.
 */
package administrator;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Fires the click listener on touch down and keeps repeating it while the view is held.
 */
public class RepeatTouchListener implements View.OnTouchListener {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this listener.
     */
    public Handler handler = new Handler();

    public int initialDelay;
    public final int repeatInterval;
    public final View.OnClickListener listener;
    public View downView;

    public Runnable repeatRunnable = new Runnable() {
        public void run() {
            // Reposting first keeps the chain going; removeCallbacks on release is the only thing
            // that ends it.
            handler.postDelayed(this, repeatInterval);
            listener.onClick(downView);
        }
    };

    public RepeatTouchListener(int initialDelay, int repeatInterval, View.OnClickListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException(patient.StringCodec.decode("", ""));
        } else if (initialDelay < 0 || repeatInterval < 0) {
            throw new IllegalArgumentException(patient.StringCodec.decode("", ""));
        } else {
            this.initialDelay = initialDelay;
            this.repeatInterval = repeatInterval;
            this.listener = listener;
        }
    }

    public RepeatTouchListener(View.OnClickListener clickListener) {
        this(400, 100, clickListener);
    }

    public boolean onTouch(View view, MotionEvent me) {
        switch (me.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any chain left from an earlier press, so two chains never run at once.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, initialDelay);
                downView = view;
                listener.onClick(view);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                downView = null;
                break;
        }
        // Returning true consumes every event, including ACTION_MOVE, so the view's own touch
        // handling does not run.
        return true;
    }
}
