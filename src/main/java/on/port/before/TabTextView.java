/*
 * A plain AppCompatTextView subclass with constructors for code and layout inflation. It declares
 * no constructor that takes a default style attribute.
 */
package on.port.before;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** 页签文字 */
public class TabTextView extends AppCompatTextView {

    public TabTextView(Context context) {
        super(context);
    }

    public TabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
