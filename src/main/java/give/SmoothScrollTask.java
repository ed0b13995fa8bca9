/*
 * Timer task that eases a WheelView by totalOffset pixels. Each run moves a tenth of the remaining
 * distance, at least one pixel, and posts 1000 to redraw. It stops with hula() and message 3000
 * once one pixel or less remains. When backstairs() is false, it also stops, undoing the step,
 * when that step reaches an item bound.
 */
package give;

import contrarywind.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    public int step;
    public int totalOffset;
    public final WheelView wheelView;
    public int remaining;

    public SmoothScrollTask(WheelView wheelView, int totalOffset) {
        this.wheelView = wheelView;
        this.totalOffset = totalOffset;
        this.remaining = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        // Integer.MAX_VALUE marks the first run, when remaining is loaded from totalOffset.
        if (this.remaining == Integer.MAX_VALUE) {
            this.remaining = this.totalOffset;
        }
        // E.g. remaining 25 gives step 2; remaining 7 gives 0, forced to 1 toward the target.
        this.step = (int)((float)this.remaining * 0.1f);
        if (this.step == 0) {
            this.step = this.remaining < 0 ? -1 : 1;
        }
        if (Math.abs(this.remaining) <= 1) {
            this.wheelView.hula();
            this.wheelView.getHandler().sendEmptyMessage(3000);
            return;
        }
        this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() + this.step);
        if (!this.wheelView.backstairs()) {
            float f = (float)this.wheelView.getItemHeight();
            float f2 = -((float)this.wheelView.getInitPosition()) * f;
            float f3 = (float)(this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * f;
            if (this.wheelView.getTotalScrollY() <= f2 || this.wheelView.getTotalScrollY() >= f3) {
                this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() - this.step);
                this.wheelView.hula();
                this.wheelView.getHandler().sendEmptyMessage(3000);
                return;
            }
        }
        this.wheelView.getHandler().sendEmptyMessage(1000);
        // Subtracted only after a completed move, so a step that was undone never counts as
        // travelled.
        this.remaining -= this.step;
    }
}
