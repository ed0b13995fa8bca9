/*
 * A TextView with helpers for a left-side icon, a text color that changes when the view is
 * selected, bold text and setting text.
 */
package equal.detect.effectively.hear;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带图标的文字：图标在文字左侧，文字颜色随选中状态变化
 */
public class IconTextView extends TextView {

    public IconTextView(Context context) {
        super(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 左侧图标
    public void setImageResource(int resId) {
        // Zero for the other three sides means no drawable there.
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setImageResource(android.graphics.Bitmap bitmap) {
        // Wrapping the bitmap with this view's resources scales it for the screen density.
        setCompoundDrawablesWithIntrinsicBounds(new android.graphics.drawable.BitmapDrawable(getResources(), bitmap), null, null, null);
    }

    // 普通与选中时的文字颜色
    public void setColorValue(int normalColor, int selectedColor) {
        // Order matters: the selected state is checked first and the empty set matches any state,
        // so it must come last. The colors array follows the same order.
        int[][] states = {{android.R.attr.state_selected}, {}};
        setTextColor(new ColorStateList(states, new int[]{selectedColor, normalColor}));
    }

    public void setTextColorValue(int color) {
        setTextColor(color);
    }

    public void setTextColorValue(int normalColor, int selectedColor) {
        setColorValue(normalColor, selectedColor);
    }

    public void setTextBold(boolean bold) {
        setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void setEncodeText(String text) {
        setText(text);
    }

    public void setEncodeText(int resId) {
        setText(resId);
    }
}
