/*
 * Maps a gravity and a direction to the matching animation resource.
 */
package resolution;

import android.view.Gravity;

import hyh.ph.bn.R;

/**
 * 选择器进出的动画：从底部（默认）或顶部滑入滑出，居中时缩放
 */
public class PickerAnimations {

    public static int getAnimationRes(int gravity, boolean isIn) {
        switch (gravity) {
            case Gravity.TOP:
                return isIn ? R.anim.anim_top_in : R.anim.anim_top_out;
            case Gravity.CENTER:
                return isIn ? R.anim.anim_scale_in : R.anim.anim_scale_out;
            // Any gravity that is not exactly TOP or CENTER gets the bottom slide; BOTTOM does,
            // and so does TOP|LEFT.
            default:
                return isIn ? R.anim.anim_bottom_in : R.anim.anim_bottom_out;
        }
    }
}
