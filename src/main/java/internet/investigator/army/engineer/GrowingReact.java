/*
 * RelativeLayout tinted by state: its background is the normal colour and switches to the select
 * colour while pressed or selected, with both colours read from the TintView styleable attributes
 * on XML inflation. The handlers skip any colour equal to 0, and ending a press does not override
 * the select colour of a selected view. Touch handling is plain delegation to RelativeLayout.
 */
package internet.investigator.army.engineer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import hyh.ph.bn.R;

public class GrowingReact extends RelativeLayout {
    public Context context;
    public int normalColor, selectColor;

    public GrowingReact(Context context) {
        super(context);
        this.context = context;
        // Code-created instances read no attributes, so both colours stay 0 until the public
        // fields are assigned, and the state handlers leave the background unchanged.
        applyBackground();
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TintView);
        // getColor returns the default 0 for an absent attribute; applyBackground still paints
        // that 0 as a transparent background.
        normalColor = typedArray.getColor(R.styleable.TintView_bg_normal_color, 0);
        selectColor = typedArray.getColor(R.styleable.TintView_bg_select_color, 0);
        typedArray.recycle();
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            if (selectColor != 0) {
                setBackgroundColor(selectColor);
            }
        } else {
            if (!isSelected()) {
                if (normalColor != 0) {
                    setBackgroundColor(normalColor);
                }
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            if (selectColor != 0) {
                setBackgroundColor(selectColor);
            }
        } else {
            // Deselection restores normalColor even during a press, because unlike setPressed it
            // does not check the other state.
            if (normalColor != 0) {
                setBackgroundColor(normalColor);
            }
        }
    }

    public GrowingReact(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context, attrs);
        applyBackground();
    }

    public GrowingReact(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        applyBackground();
    }

    public final void applyBackground() {
        setBackgroundColor(normalColor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
