/*
 * Holds a snapshot of selected ThemeColors entries for text, accents and links. getInstance()
 * caches it for each ThemeColors object and rebuilds it when another object is handed out;
 * current() and getCurrent() go through the same check. Both colouring methods pass the trend
 * straight to ThemeColors.setTextColor.
 */
package shoulder;

import android.widget.TextView;

/** Text and rise/fall colours read from {@link ThemeColors}. */
public class ThemeManager {

    public static ThemeManager instance;
    public ThemeColors source;
    public int textColor;
    public int normalColor;
    public int grayColor;
    public int errorColor;
    public int accentColor;
    public int highlightColor;
    public int linkColor;
    public boolean invertedColors;

    public static ThemeManager getInstance() {
        ThemeColors colors = ThemeColors.getInstance();
        if (instance == null || instance.source != colors) {
            ThemeManager t = new ThemeManager();
            t.source = colors;
            t.textColor = colors.A;
            // normalColor and grayColor share colors.C, errorColor and accentColor share chart_A,
            // and highlightColor and linkColor share K.
            t.normalColor = colors.C;
            t.grayColor = colors.C;
            t.errorColor = colors.chart_A;
            t.accentColor = colors.chart_A;
            t.highlightColor = colors.K;
            t.linkColor = colors.K;
            t.invertedColors = colors.lightTheme;
            instance = t;
        }
        return instance;
    }

    public static ThemeManager current() {
        return getInstance();
    }

    public static ThemeManager getCurrent() {
        return getInstance();
    }

    public void applyColor(TextView textView, int trend) {
        source.setTextColor(textView, trend);
    }

    public void applyDirectionStyle(TextView textView, int direction) {
        source.setTextColor(textView, direction);
    }
}
