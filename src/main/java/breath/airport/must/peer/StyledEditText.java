/*
 * Each constructor turns the inflated text size from pixels into sp and stores it as both the
 * filled and the empty size.
 */
package breath.airport.must.peer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框：有内容与无内容时的字号（sp），有内容时可加粗；默认两者都是布局给的字号
 */
public class StyledEditText extends AppCompatEditText {

    public float filledTextSize;
    public float emptyTextSize;
    public boolean boldWhenFilled = false;

    public StyledEditText(Context context) {
        super(context);
        initTextSize();
    }

    public StyledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextSize();
    }

    public StyledEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextSize();
    }

    /**
     * Since this method is final, the constructors always run this version and never a subclass
     * override.
     */
    public final void initTextSize() {
        // getTextSize is in pixels and dividing by scaledDensity gives sp, so 42 px at
        // scaledDensity 3 gives 14.
        filledTextSize = emptyTextSize = getTextSize() / getResources().getDisplayMetrics().scaledDensity;
    }
}
