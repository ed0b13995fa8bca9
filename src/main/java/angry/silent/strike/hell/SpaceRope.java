/*
 * Chat input field with the two standard view constructors, for code and XML inflation, each
 * forwarding to DecodeEditText.
 */
package angry.silent.strike.hell;

import android.content.Context;
import android.util.AttributeSet;

/** 聊天输入框（即 {@link DecodeEditText}），提示文字取自资源。 */
public class SpaceRope extends DecodeEditText {

    public SpaceRope(Context context) {
        super(context);
    }

    public SpaceRope(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
