/*
 * Text view that answers true to every isFocused query and passes only gained-focus events, for
 * the view and for the window, up to AppCompatTextView, so the superclass never runs its
 * focus-loss handling.
 */
package administrator.plant.charge;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 始终处于焦点状态的TextView
 */
public class MagazineAbsence extends AppCompatTextView {

    public MagazineAbsence(Context context) {
        super(context);
    }

    public MagazineAbsence(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagazineAbsence(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        // Losing focus is dropped here, and only focused == true reaches the superclass.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused) {
            super.onWindowFocusChanged(focused);
        }
    }

    @Override
    public boolean isFocused() {
        // Returned whatever the real focus state is, so any code that checks isFocused treats this
        // view as focused.
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
