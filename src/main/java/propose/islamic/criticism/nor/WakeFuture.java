/*
 * A bar holding one text view that shows the time left until endTime. A runnable rewrites the text
 * and reposts itself every second on a main-thread handler. setVisibleView stores the end time and
 * task id, cancels any pending tick, then either shows the bar and starts the tick or hides it.
 * stopCountDown, release and detaching from the window all remove the pending tick.
 */
package propose.islamic.criticism.nor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 活动倒计时条：显示距结束时间的倒计时，每秒刷新一次（{@link spiritual.CheckInHelper#formatCountdown}）。 */
public class WakeFuture extends LinearLayout {

    public TextView countDownText;
    public String endTime;
    public int taskId;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run formats the remaining time and queues itself again 1000 ms later, so it repeats
     * until removeCallbacks takes it off the handler.
     */
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            countDownText.setText(spiritual.CheckInHelper.formatCountdown(endTime));
            handler.postDelayed(this, 1000);
        }
    };

    public WakeFuture(Context context) {
        this(context, null);
    }

    public WakeFuture(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WakeFuture(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        countDownText = new TextView(context);
        addView(countDownText);
    }

    /** 显示（并开始倒计时到 endTime）或隐藏 */
    public void setVisibleView(boolean visible, String endTime, int taskId) {
        this.endTime = endTime;
        this.taskId = taskId;
        // Cancelling first means a repeated call does not leave two copies of tick queued, which
        // would refresh the text twice a second.
        stopCountDown();
        setVisibility(visible ? VISIBLE : GONE);
        // Running the tick directly fills the text at once instead of one second later.
        if (visible) tick.run();
    }

    public void stopCountDown() {
        handler.removeCallbacks(tick);
    }

    public void release() {
        stopCountDown();
    }

    @Override
    public void onDetachedFromWindow() {
        stopCountDown();
        super.onDetachedFromWindow();
    }
}
