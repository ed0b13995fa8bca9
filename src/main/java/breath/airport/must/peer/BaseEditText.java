/*
 * Edit text whose hints go through TextConverter, so a Simplified Chinese hint shows as
 * Traditional under a Traditional Chinese locale.
 */
package breath.airport.must.peer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 输入框基类：提示文字取自资源，按当前语言转换后显示
 */
public class BaseEditText extends StyledEditText {

    public BaseEditText(Context context) {
        super(context);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEncodeHint(String hint) {
        setHint(chairman.TextConverter.convert(hint));
    }

    /**
     * Turns the resource id into a string with the view's context, then converts it the same way
     * as the string overload.
     */
    public void setEncodeHint(int resHint) {
        setEncodeHint(getContext().getString(resHint));
    }
}
