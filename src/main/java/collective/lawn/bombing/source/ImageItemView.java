package collective.lawn.bombing.source;

import android.content.Context;
import android.util.AttributeSet;

/** 一张已选的图片与删除按钮（{@link IndependenceMonitor}，反馈页所用之名）。 */
public class ImageItemView extends IndependenceMonitor {

    public ImageItemView(Context context) {
        super(context);
    }

    public ImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
