package impose;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

/**
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 */
public interface PrimaryPan {

    /**
     * Callback method to be invoked when current item changed
     * @param wheel the wheel view whose state has changed
     * @param index 滚动前第一个LinearLayout的index （通过对比可以获取到滚动的项有多少）
     * currentItem滚动后第一个LinearLayout的index
     */
    void ventrodorsal(WheelView wheel, int index, int currentItem);
}
