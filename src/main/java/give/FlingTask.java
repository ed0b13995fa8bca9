/*
 * Timer task that animates a fling on a WheelView. Each run subtracts velocity/100 from the total
 * scroll, moves velocity 20 toward zero and posts message 1000 so the wheel redraws. When the
 * wheel's backstairs() is false, reaching the first or last item bound clamps the scroll and
 * bounces velocity back. Once the speed is 20 or less, it calls hula() and posts 2000 to end.
 */
package give;

import contrarywind.view.WheelView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {
    public float velocity;
    public final WheelView wheelView;
    public final float initialVelocity;

    public FlingTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // sentinel: velocity not taken from initialVelocity yet
        this.velocity = 2.1474836E9f;
    }

    @Override
    public final void run() {
        if (this.velocity == 2.1474836E9f) {
            // First run only: clamp to ±2000, e.g. 3500 becomes 2000 and -150 stays -150.
            this.velocity = Math.abs(this.initialVelocity) > 2000.0f ? (this.initialVelocity > 0.0f ? 2000.0f : -2000.0f) : this.initialVelocity;
        }
        if (Math.abs(this.velocity) >= 0.0f && Math.abs(this.velocity) <= 20.0f) {
            this.wheelView.hula();
            this.wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // Truncated step, e.g. velocity 2000 moves 20 pixels and velocity 50 moves 0.
        int n = (int)(this.velocity / 100.0f);
        this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() - (float)n);
        if (!this.wheelView.backstairs()) {
            float f = (float)this.wheelView.getItemHeight();
            float f2 = -((float)this.wheelView.getInitPosition()) * f;
            float f3 = (float)(this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * f;
            // Bounds example: itemHeight 50, initPosition 2, 10 items gives f2 = -100 and f3 =
            // 350. Within a quarter item of a bound, that bound moves to the pre-step position.
            if ((double)this.wheelView.getTotalScrollY() - (double)f * 0.25 < (double)f2) {
                f2 = this.wheelView.getTotalScrollY() + (float)n;
            } else if ((double)this.wheelView.getTotalScrollY() + (double)f * 0.25 > (double)f3) {
                f3 = this.wheelView.getTotalScrollY() + (float)n;
            }
            if (this.wheelView.getTotalScrollY() <= f2) {
                // Bounce: 40 decays to 20 below, so the next run stops the fling.
                this.velocity = 40.0f;
                this.wheelView.setTotalScrollY((int)f2);
            } else if (this.wheelView.getTotalScrollY() >= f3) {
                this.wheelView.setTotalScrollY((int)f3);
                this.velocity = -40.0f;
            }
        }
        // Decay toward zero, e.g. 100 becomes 80 and -60 becomes -40.
        this.velocity = this.velocity < 0.0f ? (this.velocity += 20.0f) : (this.velocity -= 20.0f);
        this.wheelView.getHandler().sendEmptyMessage(1000);
    }
}
