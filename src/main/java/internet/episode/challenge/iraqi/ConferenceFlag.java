/*
 * LinearLayout whose background shows a normal colour at rest and a select colour while pressed or
 * selected. The two colours come from the TintView styleable when inflated from XML, or from
 * setColorValue at runtime. A colour of 0 counts as unset, and the press and selection handlers
 * then leave the background as it is. So a view with only a select colour keeps that colour after
 * a press ends.
 */
package internet.episode.challenge.iraqi;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import hyh.ph.bn.R;

public class ConferenceFlag extends LinearLayout {
    public Context context;
    public int normalColor, selectColor;

    public ConferenceFlag(Context context) {
        super(context);
        this.context = context;
        // Both colours are still 0 here, so the background is set to 0, which is fully
        // transparent.
        applyBackground();
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TintView);
        // Missing attributes yield 0, which the state handlers read as no colour.
        normalColor = typedArray.getColor(R.styleable.TintView_bg_normal_color, 0);
        selectColor = typedArray.getColor(R.styleable.TintView_bg_select_color, 0);
        typedArray.recycle();
    }

    public void setColorValue(int normalColor, int selectColor) {
        this.normalColor = normalColor;
        this.selectColor = selectColor;
        // Unlike the state handlers, this applies normalColor even when it is 0.
        setBackgroundColor(this.normalColor);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            if (selectColor != 0) {
                setBackgroundColor(selectColor);
            }
        } else {
            // A selected view keeps its select colour when a press ends.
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
            if (normalColor != 0) {
                setBackgroundColor(normalColor);
            }
        }
    }

    public ConferenceFlag(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context, attrs);
        applyBackground();
    }

    public ConferenceFlag(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        applyBackground();
    }

    public final void applyBackground() {
        setBackgroundColor(normalColor);
    }

}
