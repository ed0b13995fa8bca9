/*
 * Caches a copy of a few colours from the current ThemeColors object and passes rise/fall text
 * colouring straight on to that object. lanital() rebuilds the copy whenever
 * ThemeColors.getInstance() returns a different object from the one last copied.
 */
package shoulder;

import android.widget.TextView;

/** {@link ThemeColors} under its machine-given names. */
public class JetSelf {

    public static JetSelf instance;
    public ThemeColors source;
    public int ventrodorsal;
    public int hula;
    public int shamoy;
    public int lanital;
    public int shammy;

    public static JetSelf lanital() {
        ThemeColors colors = ThemeColors.getInstance();
        // The check compares objects, not values, so changes inside the same ThemeColors object do
        // not reach the copied int fields.
        if (instance == null || instance.source != colors) {
            JetSelf t = new JetSelf();
            t.source = colors;
            t.ventrodorsal = colors.chart_A;
            t.hula = colors.chart_a;
            t.shamoy = colors.A;
            t.lanital = colors.C;
            t.shammy = colors.C;
            instance = t;
        }
        return instance;
    }

    public int imprudent(int trend) {
        return source.colorFor(trend);
    }

    public void grenadier(TextView textView, int trend) {
        source.setTextColor(textView, trend);
    }

    public void backstairs(TextView textView, int stringResId, int selected, boolean installed) {
        source.applyText(textView, stringResId, selected, installed);
    }
}
