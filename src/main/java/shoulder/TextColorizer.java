package shoulder;

import android.widget.TextView;

/** The rise/fall colouring of profit and price texts under the name the position list uses; hands on to {@link ThemeColors}. */
public class TextColorizer {

    public static final TextColorizer instance = new TextColorizer();

    public static TextColorizer getInstance() {
        return instance;
    }

    public void applyProfitColor(TextView textView, int trend) {
        ThemeColors.getInstance().setTextColor(textView, trend);
    }

    public void applyPriceColor(TextView textView, int trend, int selected, boolean installed) {
        ThemeColors.getInstance().applyText(textView, trend, selected, installed);
    }
}
