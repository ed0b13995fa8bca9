/*
 * FilterEditText under another name that adds only constructors; call setTextFilter to block
 * whitespace.
 */
package breath.airport.must.peer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 输入框：可过滤空白字符（即 {@link FilterEditText}）
 */
public class InputEditText extends FilterEditText {

    public InputEditText(Context context) {
        super(context);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
