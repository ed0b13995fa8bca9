package impose;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

/**
 * Wheel item listener interface.
 */
public interface NuclearGreatest {
    /**
     * Callback method invoked with the wheel and an item index.
     * @param wheel the wheel view
     * @param itemIndex the item index
     */
    void ventrodorsal(WheelView wheel, int itemIndex);
}
