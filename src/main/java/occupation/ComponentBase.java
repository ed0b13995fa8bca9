/*
 * Holds shared display settings for a chart component: an on/off switch, x and y offsets,
 * typeface, text size and text color, which drawing code reads through the getters. The offset and
 * size setters take dp and store pixels via late.DrawUtils.dpToPx. The field defaults are stored
 * as written, so a default of 5 stays a raw pixel value until a setter runs.
 */
package occupation;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * 图表组件（坐标轴、图例）的公共属性：是否启用、偏移、字体、字号与文字颜色
 */
public abstract class ComponentBase {

    public boolean enabled = true;

    public float xOffset = 5f;

    public float yOffset = 5f;

    public Typeface typeface = null;

    public float textSize = 10f;

    public int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = late.DrawUtils.dpToPx(xOffset);
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = late.DrawUtils.dpToPx(yOffset);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public float getTextSize() {
        return textSize;
    }

    /** 字号（dp），限制在 6 到 24 之间 */
    public void setTextSize(float size) {
        // Size is clamped before conversion. A request of 30 dp is stored as the pixel value of 24
        // dp, and 2 dp becomes 6 dp.
        if (size > 24f) size = 24f;
        if (size < 6f) size = 6f;
        textSize = late.DrawUtils.dpToPx(size);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
