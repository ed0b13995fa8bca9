/*
 * ClearEditText under another name, so it gets the optional whitespace filter and the plain hint
 * setter.
 */
package breath.airport.must.peer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 验证码输入框（即 {@link ClearEditText}）
 */
public class CodeInput extends ClearEditText {

    public CodeInput(Context context) {
        super(context);
    }

    public CodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
