/*
 * Passes all three standard view constructors straight to ExpandableTextView, so the view can be
 * built in code or inflated from XML, with or without a default style.
 */
package administrator.justice.mmhmm;

import android.content.Context;
import android.util.AttributeSet;

/** 可展开收起的文字在快讯列表所用的名字下（即 {@link ExpandableTextView}） */
public class ExpandableContentView extends ExpandableTextView {

    public ExpandableContentView(Context context) {
        super(context);
    }

    public ExpandableContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
