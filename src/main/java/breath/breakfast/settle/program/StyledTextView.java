/*
 * Platform TextView with two helpers: one sets a color value directly, and one shows a resource
 * string after decoding it.
 */
package breath.breakfast.settle.program;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可设置文字颜色值的文字
 */
public class StyledTextView extends TextView {

    public StyledTextView(Context context) {
        super(context);
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextColorValue(int color) {
        setTextColor(color);
    }

    // 资源文字经 TextDecoder 解出后显示
    public void setEncodeText(int stringId) {
        // The string is looked up through the view's context before decoding.
        setText(codec.TextDecoder.decode(getContext().getString(stringId)));
    }
}
