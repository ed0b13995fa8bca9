package shoulder;

import android.widget.TextView;

/** The rise/fall colouring of texts under the name the positions-on-chart dialog uses; hands on to {@link ThemeColors}. */
public class TrendColorHelper {

    public static final TrendColorHelper instance = new TrendColorHelper();

    public static TrendColorHelper getInstance() {
        return instance;
    }

    public void applyTrendColor(TextView textView, int trend) {
        ThemeColors.getInstance().setTextColor(textView, trend);
    }
}
