/*
 * Caches the up, down and flat colours of the current ThemeColors object and passes text colouring
 * on to that object. getInstance() rebuilds the cache whenever ThemeColors.getInstance() returns a
 * different object, so a reference a caller keeps still points at the older copy.
 */
package shoulder;

import android.widget.TextView;

/** The rise/fall colours of quotes; read from {@link ThemeColors} (up chart_A, down chart_a, flat chart_B). */
public class QuoteColors {

    public static QuoteColors instance;
    public ThemeColors source;
    public int upColor;
    public int downColor;
    public int flatColor;
    public int defaultColor;
    public boolean redUp;

    public static QuoteColors getInstance() {
        ThemeColors colors = ThemeColors.getInstance();
        // A rebuild happens only for a new ThemeColors object; changed values inside the same
        // object leave these fields stale.
        if (instance == null || instance.source != colors) {
            QuoteColors q = new QuoteColors();
            q.source = colors;
            q.upColor = colors.chart_A;
            q.downColor = colors.chart_a;
            q.flatColor = colors.chart_B;
            q.defaultColor = colors.chart_B;
            q.redUp = colors.lightTheme;
            instance = q;
        }
        return instance;
    }

    public int colorFor(int trend) {
        return source.colorFor(trend);
    }

    public int getColor(int trend) {
        return source.colorFor(trend);
    }

    /**
     * Maps the sign of value to a trend: 0.5 gives 1, -2 gives -1, and 0 gives 0, as does NaN,
     * because both comparisons fail.
     */
    public void setColor(TextView textView, double value) {
        source.setTextColor(textView, value > 0 ? 1 : value < 0 ? -1 : 0);
    }

    public void setTrendColor(TextView textView, int trend) {
        source.setTextColor(textView, trend);
    }

    public void setPriceColor(TextView textView, int stringResId, int selected, boolean installed) {
        source.applyText(textView, stringResId, selected, installed);
    }
}
