package impose;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

/**
 * Wheel scrolled listener interface.
 */
public interface SpinWell {

    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void ventrodorsal(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void hula(WheelView wheel);
}
