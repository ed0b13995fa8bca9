package shoulder;

import android.widget.TextView;

/** {@link ThemeColors} under the name some callers use: the neutral colour, and a value's rise or fall colour. */
public class ColorManager {

    public static final ColorManager instance = new ColorManager();

    public int normalColor;

    public static ColorManager getInstance() {
        instance.normalColor = ThemeColors.getInstance().normalColor;
        return instance;
    }

    /** raw 为原始数值：正数为涨色，负数为跌色，零为中性色 */
    public void setValueColor(TextView textView, String raw) {
        ThemeColors.getInstance().setTextColor(textView, roll.NumberUtils.signum(roll.NumberUtils.parseDouble(raw)));
    }
}
