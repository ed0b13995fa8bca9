/*
 * Countdown timer that drives a TextView. Each tick disables clicks and shows text built from a
 * string resource and the whole seconds left. On finish it sets finished, restores a title text
 * and re-enables clicks. Ticks stop early if the activity is finishing or the view has been
 * collected. Like any CountDownTimer, it runs only after start() is called.
 */
package operating;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.selbedor.mkapp.HXZTAppMain;
import com.selbedor.mktapp.R;

import java.lang.ref.WeakReference;

import range.MapActivist;

/**
 * 倒计时器
 */
public class JetSelf extends CountDownTimer {

    /**
     * Set only in onFinish, so a timer stopped through cancel() leaves it false.
     */
    public boolean finished;
    public MapActivist activity;
    /**
     * Held weakly so the timer does not keep the view alive; each callback checks get() before
     * using it.
     */
    public WeakReference<TextView> textView;

    public JetSelf(MapActivist activity, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = new WeakReference<>(textView);
        this.finished = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //Activity正在关闭时停止倒计时
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        //textView已被回收时停止倒计时
        if (this.textView.get() == null) {
            cancel();
            return;
        }
        textView.get().setClickable(false);//倒计时过程不可点击
        // Integer division drops the remainder, so 59999 ms left shows 59 and the last tick can
        // show 0.
        String string = HXZTAppMain.helix(R.string.hxzt_send_sms_content, (millisUntilFinished / 1000));
        textView.get().setText(string);
    }

    @Override
    public void onFinish() {
        finished = true;
        //textView已被回收时停止倒计时
        if (this.textView.get() == null) {
            cancel();
            return;
        }
        this.textView.get().setText(HXZTAppMain.imprudent(R.string.hxzt_send_sms_title));
        this.textView.get().setClickable(true);//倒计时结束后可以点击
    }
}
