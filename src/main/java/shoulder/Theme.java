/*
 * Copies a fixed set of ThemeColors entries into named fields for text, rows, borders, highlights
 * and chart rise/fall colours, and keeps one cached Theme for each ThemeColors object.
 * getInstance() rebuilds the cache when ThemeColors.getInstance() returns a different object, and
 * current(), get() and instance() all go through it. applyTo passes text colouring straight to the
 * underlying ThemeColors.
 */
package shoulder;

import android.widget.TextView;

/** Text, chart and list colours read from {@link ThemeColors}. */
public class Theme {

    public static Theme instance;
    public ThemeColors source;
    public int textColor;
    public int titleColor;
    public int bodyColor;
    public int dayColor;
    public int nightColor;
    public int enabledColor;
    public int disabledColor;
    public int evenColor;
    public int oddColor;
    public int borderColor;
    public int shadowColor;
    public int markerColor;
    public int pushLineColor;
    public int highlightColor;
    public int barHighlightColor;
    public int increasingColor;
    public int decreasingColor;

    public static Theme getInstance() {
        ThemeColors colors = ThemeColors.getInstance();
        // The int fields are snapshots taken at rebuild time and do not follow later changes
        // inside the same ThemeColors object.
        if (instance == null || instance.source != colors) {
            Theme t = new Theme();
            t.source = colors;
            // textColor, titleColor, dayColor and enabledColor all take colors.A, so they cannot
            // differ unless this mapping changes.
            t.textColor = colors.A;
            t.titleColor = colors.A;
            t.bodyColor = colors.B;
            t.dayColor = colors.A;
            t.nightColor = colors.H;
            t.enabledColor = colors.A;
            t.disabledColor = colors.D;
            t.evenColor = colors.H;
            t.oddColor = colors.F;
            t.borderColor = colors.E;
            t.shadowColor = colors.E;
            t.markerColor = colors.chart_K;
            t.pushLineColor = colors.K;
            t.highlightColor = colors.K;
            t.barHighlightColor = colors.chart_K;
            t.increasingColor = colors.chart_A;
            t.decreasingColor = colors.chart_a;
            instance = t;
        }
        return instance;
    }

    public static Theme current() {
        return getInstance();
    }

    public static Theme get() {
        return getInstance();
    }

    public static Theme instance() {
        return getInstance();
    }

    public void applyTo(TextView textView, int stringResId, int selected, boolean installed, boolean leftDrawable) {
        source.applyColor(textView, stringResId, selected, installed, leftDrawable);
    }
}
