/*
 * Draws a spinner of twelve rounded bars around the centre, each a little more opaque than the one
 * before. A looping ValueAnimator turns the whole ring in 30° steps. start() registers this
 * drawable as the update listener, and each update stores a snapped rotation and invalidates.
 * stop() removes the listeners and cancels the animator. The bar path is cached per bounds size.
 */
package pool;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class SpinnerDrawable extends BaseDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;
    public Path path = new Path();
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int rotation = 0;

    public SpinnerDrawable() {
        // The value runs linearly from 30 to 3600 in 10 s, where a null interpolator means linear.
        // That is ten turns per cycle, and the cycle restarts forever.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        final int w = bounds.width();
        final int h = bounds.height();

        // The bar thickness comes from the width, with a floor of 1 px so tiny bounds still draw
        // something.
        float radius = Math.max(1f, w / 22f);

        if (cachedWidth != w || cachedHeight != h) {
            path.reset();
            // One bar is a capsule on the right edge at mid-height: a rect of height 2r with a
            // circle at each end. For example, w=220 gives r=10 and a bar spanning x 160..220.
            path.addCircle(w - radius, h / 2f, radius, Path.Direction.CW);
            path.addRect(w - 5 * radius, h / 2f - radius, w - radius, h / 2f + radius, Path.Direction.CW);
            path.addCircle(w - 5 * radius, h / 2f, radius, Path.Direction.CW);

            cachedWidth = w;
            cachedHeight = h;
        }

        // All 12 rotations add up on the canvas, so save/restore keeps them from affecting
        // anything drawn afterwards.
        canvas.save();
        canvas.rotate(rotation, w / 2f, h / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha starts at 85 for the first bar and rises by 17 per bar, which gives the fading
            // tail.
            paint.setAlpha(17 * (i + 5));
            // The canvas is rotated before each draw, so the first bar sits 30° past the current
            // rotation and the twelve bars fill the full circle.
            canvas.rotate(30, w / 2f, h / 2f);
            canvas.drawPath(path, paint);

        }
        canvas.restore();

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 以30度为步长旋转
        rotation = 30 * ((Integer) animation.getAnimatedValue() / 30);
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard keeps start() from adding this listener twice while the animator is running.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Dropping the listeners stops any further invalidations after the animator is
            // cancelled.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
