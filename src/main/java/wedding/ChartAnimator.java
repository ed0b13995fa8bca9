/*
 * Holds the two phases in JetSelf's fields hula (x) and ventrodorsal (y) and exposes them through
 * both renderer interfaces. ValueAnimators drive the phases. JetSelf's munich field, when set,
 * hears every frame so the chart can redraw.
 */
package wedding;

import android.animation.ValueAnimator;

/**
 * 图表的入场动画：phaseX、phaseY 从 0 走到 1，渲染器按它们只画出数据的一部分（{@link JetSelf} 的 hula、ventrodorsal）。
 */
public class ChartAnimator extends JetSelf implements ChartAnimation, ViewPort {

    public ChartAnimator() {
        super(null);
    }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        super(listener);
    }

    public float getPhaseX() {
        return hula;
    }

    public void setPhaseX(float phase) {
        hula = phase;
    }

    public float getPhaseY() {
        return ventrodorsal;
    }

    public void setPhaseY(float phase) {
        ventrodorsal = phase;
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, true);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, false);
    }

    // 让 phaseX 或 phaseY 在给定时长内从 0 走到 1，每一步通知监听（图表据此重绘）
    public void animate(int durationMillis, final boolean xPhase) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (xPhase) {
                    // getAnimatedValue returns a boxed Float because the animator was built with
                    // ofFloat.
                    setPhaseX((Float) animation.getAnimatedValue());
                } else {
                    setPhaseY((Float) animation.getAnimatedValue());
                }
                // The phase is set before the listener runs, so a redraw started there already
                // sees the new value.
                if (munich != null) {
                    munich.onAnimationUpdate(animation);
                }
            }
        });
        animator.start();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        // Two separate animators start back to back, so with 500 and 1000 ms, x reaches 1 when y
        // is halfway through its run.
        animateX(durationMillisX);
        animateY(durationMillisY);
    }
}
