/*
 * Popup whose finished flag turns true only through cancel(), after super.cancel() returns.
 */
package involved;

import android.content.Context;

/** 点赞结果的提示（即 {@link ToastPopup}）：start() 显示，显示完毕后 finished 为 true */
public class HintTask extends ToastPopup {

    public boolean finished = false;

    public HintTask(Context context, String msg) {
        super(context, msg);
    }

    /**
     * Only shows the popup; finished stays false until cancel runs.
     */
    public void start() {
        show();
    }

    @Override
    public void cancel() {
        super.cancel();
        finished = true;
    }
}
