/*
 * Animates a progress bar toward a target value with a linear Scroller instead of jumping there.
 * setTargetProgress records the target in an AtomicInteger and starts a scroll; computeScroll,
 * called by the framework while drawing, steps the scroller, passes each value to setProgress and
 * the optional listener, and keeps requesting redraws until the scroll ends. Once the scroller is
 * idle, computeScroll chases a raised target, hides and resets the bar when the target has reached
 * the maximum, or restarts from zero when the target fell below the shown progress.
 */
package block.seven.majority.current;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.Scroller;

import java.util.concurrent.atomic.AtomicInteger;

public class SmoothProgressBar extends ProgressBar {
    public final String TAG                = SmoothProgressBar.class.getSimpleName();

    public        Scroller scroller;
    /**
     * Last requested progress; computeScroll compares it with the shown progress whenever the
     * scroller is idle.
     */
    public AtomicInteger targetProgress = new AtomicInteger();

    public SmoothProgressBar(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        initScroller(context);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {

        super(context, attrs);
        initScroller(context);
    }

    public SmoothProgressBar(Context context) {

        super(context);
        initScroller(context);
    }

    /**
     * 初始化回馈动画
     */
    public final void initScroller(Context context) {

        scroller = new Scroller(context, new LinearInterpolator());
    }

    @Override
    public void computeScroll() {

        if (scroller.computeScrollOffset()) {
            // Clamped so the reported progress never passes the end of the scroll.
            int curX = Math.min(scroller.getCurrX(), scroller.getFinalX());
            if (progressListener != null) {
                progressListener.onProgress(curX);
            }
            setProgress(curX);

            // Stops the scroller exactly at its end so the next pass takes the idle branch.
            if (curX == scroller.getFinalX()) {
                scroller.abortAnimation();
            }
            postInvalidate();
        } else {
            int targetProgress = this.targetProgress.get();
            int progress = getProgress();
            // A target raised while a scroll was running is handled here, continuing from the
            // current progress.
            if (targetProgress > progress) {
                int dx = targetProgress - progress;
                scroller.startScroll(progress, 0, dx, 0, durationFor(dx));
                postInvalidate();
            }
            else if (targetProgress >= getMax()) {
                scroller = new Scroller(getContext(), new LinearInterpolator());
                this.targetProgress.set(0);
                setVisibility(GONE);
            } else if (targetProgress < progress) {
                setVisibility(VISIBLE);
                scroller = new Scroller(getContext(), new LinearInterpolator());
                scroller.startScroll(0, 0, targetProgress, 0, durationFor(targetProgress));
            }

        }

    }

    /**
     * 开始增加进度条
     */
    public void setTargetProgress(int addProgress) {

        // A repeated identical target is ignored so a running scroll is not restarted.
        if (targetProgress.get() == addProgress) return;
        int preProgress = targetProgress.getAndSet(addProgress);

        addProgress = targetProgress.get();
        // From a target of zero the bar is shown and animated from zero; a later increase starts
        // from the previous target only when no scroll is running, otherwise computeScroll picks
        // up the new target after the current scroll ends.
        if (preProgress == 0 && addProgress > 0) {
            setVisibility(VISIBLE);
            scroller.startScroll(0, 0, addProgress, 0, durationFor(addProgress));
            invalidate();
        } else if (scroller.isFinished() && addProgress > preProgress) {
            int dx = addProgress - preProgress;
            setVisibility(VISIBLE);
            scroller.startScroll(preProgress, 0, dx, 0, durationFor(dx));
            invalidate();

        }

    }


    public ProgressListener progressListener;

    /**
     * 定义进度条前进监听
     */
    public interface ProgressListener {
        void onProgress(int progress);
    }

    /**
     * 设置进度监听
     */
    public void setOnProgressListener(ProgressListener progressListener) {

        this.progressListener = progressListener;
    }

    /**
     * 计算动画时间
     *
     * @param   delt    差异进度
     * @return  动画时间
     */
    public final int durationFor(int delt) {
        // Durations are in milliseconds and depend on the gap: 5 gives 80, 12 gives 150, 40 gives
        // 200.
        return delt <= 5 ? 80 : delt <= 20 ? 150 : 200;
    }
}
