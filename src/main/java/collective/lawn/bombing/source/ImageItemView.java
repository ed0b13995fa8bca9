/*
 * A subclass that adds nothing to ImageViewWithDelete; both constructors pass straight through, so
 * the image and delete button come from the parent.
 */
package collective.lawn.bombing.source;

import android.content.Context;
import android.util.AttributeSet;

/** 一张已选的图片与删除按钮（{@link ImageViewWithDelete}，反馈页所用之名）。 */
public class ImageItemView extends ImageViewWithDelete {

    public ImageItemView(Context context) {
        super(context);
    }

    public ImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
