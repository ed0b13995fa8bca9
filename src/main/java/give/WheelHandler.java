/*
 * Turns message codes from the wheel scroll tasks into wheel calls on this handler's thread. 2000
 * (fling end) calls armomancy with helix, 3000 (smooth-scroll end) calls biedermeier, and 1000
 * redraws. Other codes are ignored.
 */
package give;

import android.os.Handler;
import android.os.Message;

import contrarywind.view.WheelView;

public final class WheelHandler extends Handler {
    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 2000: {
                this.wheelView.armomancy(WheelView.PrimaryPan.helix);
                break;
            }
            case 3000: {
                this.wheelView.biedermeier();
                break;
            }
            case 1000: {
                // Last case, so no break is needed.
                this.wheelView.invalidate();
            }
        }
    }
}
