package shoulder;

import android.widget.TextView;

/** The rise/fall colouring of profit texts under the name its callers use; hands on to {@link ThemeColors}. */
public class ProfitColors {

    public static final ProfitColors instance = new ProfitColors();

    public static ProfitColors instance() {
        return instance;
    }

    public void colorize(TextView textView, int trend, int selected, boolean installed) {
        ThemeColors.getInstance().applyText(textView, trend, selected, installed);
    }
}
