/*
 * Subclasses equal.detect.effectively.hear.IconTextView with only the one- and two-argument
 * constructors and adds no behavior of its own.
 */
package on.port.before;

import android.content.Context;
import android.util.AttributeSet;

/** 普通与选中时颜色不同的文字（即 {@link equal.detect.effectively.hear.IconTextView}），图表页周期标签所用的名字 */
public class ColorTextView extends equal.detect.effectively.hear.IconTextView {

    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
