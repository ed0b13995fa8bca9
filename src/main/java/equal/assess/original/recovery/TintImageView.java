/*
 * Image view that tints its drawable with a color filter: normalColor at rest, and selectColor
 * when pressed or selected, depending on clickType. Colors and an optional fixed size come from
 * the TintView styleable in initAttrs, or are set later through setColorValue and setClickType.
 * setPressed and setSelected then swap the filter each time the view state changes.
 */
package equal.assess.original.recovery;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import hyh.ph.bn.R;

/**
 * 按压变色的ImageView（setSelected会有选中状态）
 * 按压添加蒙版
 */
public class TintImageView extends AppCompatImageView {

    public float imageWidth = 0;
    public float imageHeight = 0;
    // 0按压变色，1选中变色，其他值两者都生效
    public int clickType = 0;
    public Context context;
    // 默认颜色
    public int normalColor;
    // 选中颜色
    public int selectColor;

    public TintImageView(Context context) {
        super(context);

        this.context = context;
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initAttrs(context, attrs);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        initAttrs(context, attrs);
    }

    /**
     * Reads the TintView attributes with every default at 0. In this class a color of 0 means "no
     * tint", so an unset color attribute leaves the filter alone.
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray type = context.obtainStyledAttributes(attrs,
                R.styleable.TintView);

        clickType = type.getInt(R.styleable.TintView_click_type, 0);
        normalColor = type.getColor(R.styleable.TintView_image_normal_color, 0);
        selectColor = type.getColor(R.styleable.TintView_image_select_color, 0);
        imageWidth = type.getDimension(R.styleable.TintView_image_width, 0);
        imageHeight = type.getDimension(R.styleable.TintView_image_height, 0);

        if (normalColor != 0) {
            setColorFilter(normalColor);
        }

        // A zero width falls back to wrap_content in both directions, even if a height was given.
        // Otherwise both sizes are cut to whole pixels, e.g. 48.6 px becomes 48.
        if (imageWidth == 0) {
            setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }else {
            setLayoutParams(new LinearLayout.LayoutParams((int)imageWidth, (int)imageHeight));
        }

        // Recycling must come after the last read, because the TypedArray cannot be used
        // afterwards.
        type.recycle();
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setColorValue(int normalColor, int selectColor) {
        this.normalColor = normalColor;
        this.selectColor = selectColor;

        if (normalColor != 0) {
            setColorFilter(normalColor);
        }else {
            setColorFilter(android.R.color.transparent);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        // Press tinting applies for clickType 0 and for any value other than 1. A press with
        // selectColor 0 leaves the current filter as it is. On release, a selected view keeps its
        // select tint; otherwise it goes back to normalColor, or has its filter removed when
        // normalColor is 0.
        if (clickType != 1) {
            if (pressed) {
                if (selectColor != 0) {
                    setColorFilter(selectColor);
                }
            }else {
                if (!isSelected()) {
                    if (normalColor != 0) {
                        setColorFilter(normalColor);
                    }else {
                        setColorFilter(null);
                    }
                }
            }
        }

    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // Selection tinting applies for any clickType other than 0, so with type 2 both pressing
        // and selecting change the filter.
        if (clickType != 0) {
            if (selected) {
                if (selectColor != 0) {
                    setColorFilter(selectColor);
                }
            }else {
                if (normalColor != 0) {
                    setColorFilter(normalColor);
                }else {
                    setColorFilter(null);
                }
            }
        }
    }

}
