/*
 * Countdown view that maps its two entry points onto GrowBrand's startCountDown and click-listener
 * setter.
 */
package block.pair.educate.yellow;

import android.content.Context;
import android.util.AttributeSet;

/** 倒计时（即 {@link GrowBrand}）：时长为 0 时隐藏，走完时回调监听。 */
public class CountdownView extends GrowBrand {

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountdown(long remainTime) {
        startCountDown(remainTime);
    }

    public void setClickListener(final struggle.ActionListener listener) {
        // The cast picks the inherited overload taking struggle.PrimaryPan rather than this
        // method, and onAction is adapted to it.
        setClickListener((struggle.PrimaryPan) listener::onAction);
    }
}
