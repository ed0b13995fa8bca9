package shoulder;

import android.widget.TextView;

/** The rise/fall colouring of texts under the name the chart's position list uses; hands on to {@link ThemeColors}. */
public class PriceColorizer {

    public static final PriceColorizer instance = new PriceColorizer();

    public static PriceColorizer getInstance() {
        return instance;
    }

    public void applyColor(TextView textView, int trend) {
        ThemeColors.getInstance().setTextColor(textView, trend);
    }
}
