/*
 * Holds one app-wide palette read from the current activity's theme and maps a value of -1, 0 or 1
 * to colors, labels, drawables and state indices. getInstance builds the single instance on first
 * use. It picks loadLightTheme or loadDarkTheme by comparing the saved theme setting with a string
 * from patient.StringDecoder.decode, then builds the drawables. Each loader reads THEME_ATTRS by
 * position into the lettered fields, then calls nameColors to copy them into the role-named
 * fields.
 */
package shoulder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import data.AppSettings;

import hyh.ph.bn.R;

import stroke.ScreenUtils;

public class ThemeColors {

    /**
     * Both loaders read this array by index, so inserting or reordering an attribute shifts the
     * color every getColor index returns.
     */
    public static final int[] THEME_ATTRS = {
            R.attr.theme_color_a,
            R.attr.theme_color_b,
            R.attr.theme_color_c,
            R.attr.theme_color_d,
            R.attr.theme_color_e,
            R.attr.theme_color_f,
            R.attr.theme_color_g,
            R.attr.theme_color_h,
            R.attr.theme_color_k,
            R.attr.theme_color_l,
            R.attr.theme_color_p,
            R.attr.theme_color_chart_a,
            R.attr.theme_color_chart_b,
            R.attr.theme_color_chart_c,
            R.attr.theme_color_chart_k
    };
    public int  A;
    public int  B;

    public int  C;
    public int  D;
    public int  E;
    public int  F;
    public int  G;

    public int  H;
    public int  L;
    public int  K;
    public int  P;
    public int chart_A;
    public int chart_B;
    public int chart_C;
    public int chart_K;
    public int chart_a;
    public static ThemeColors instance;
    public         boolean    lightTheme           = true;
    public         Drawable   defaultDrawableLight;
    public         Drawable   selectedDrawable;
    public         Drawable   categoryDrawableLight;
    public         Drawable   defaultDrawableDark;
    public         Drawable   categoryDrawableDark;

    // 调用方按用途所用的名字
    public int textColor, primaryTextColor, enabledTextColor, secondaryTextColor, disabledTextColor, normalColor,
            accentColor, highlightColor, selectedColor, selectedTextColor, neutralColor, backgroundColor;
    public boolean dark;


    /**
     * Later calls return the existing instance without rereading the setting, so a theme change
     * after first use shows only when a loader runs again.
     */
    public static ThemeColors getInstance() {
        if (instance == null) {
            instance = new ThemeColors();
            if (AppSettings.getInstance().getTheme().equals(patient.StringDecoder.decode("", ""))) {
                instance.loadLightTheme();
            } else {
                instance.loadDarkTheme();
            }
            instance.loadDrawables();
        }
        return instance;
    }

    /**
     * Color defaults to B and the label to a decoded default. 0 sets an empty label, while 1 and
     * -1 choose chart_A or chart_a and give an empty label only when selected is 1. Other values
     * keep both defaults. The label is appended to the current text, so two calls append twice.
     */
    public void applyText(TextView textView, int stringResId, int selected, boolean installed) {

        String label = patient.StringDecoder.decode("", "");
        int color  = B;

        switch (stringResId) {
            case 0:
                label = "";
                break;
            case 1:
                color = chart_A;
                if (selected== 1) {
                    label = "";
                } else {
                    label = patient.StringDecoder.decode("", "");
                }
                break;
            case -1:
                color = chart_a;
                if (selected== 1) {
                    label = "";
                } else {
                    label = patient.StringDecoder.decode("", "");
                }
                break;

        }

        textView.setTextColor(color);
        textView.setText(textView.getText() + label);

    }

    public final void loadDrawables() {
        // Width is 7 times the value from getDensity, truncated: for 3.0 it is 21.
        float ptC = ScreenUtils.getInstance().getDensity(advantage.AppContext.getContext());
        int width = (int) (7 * ptC);
        categoryDrawableLight = file.DrawableUtils.createDrawable(advantage.AppContext.getContext(), anything.DrawableStyles.categoryLight, width);
        defaultDrawableDark    = file.DrawableUtils.createDrawable(advantage.AppContext.getContext(), anything.DrawableStyles.defaultDark, width);
        categoryDrawableDark  = file.DrawableUtils.createDrawable(advantage.AppContext.getContext(), anything.DrawableStyles.categoryDark, width);
        defaultDrawableLight   = file.DrawableUtils.createDrawable(advantage.AppContext.getContext(), anything.DrawableStyles.defaultLight, width);
        selectedDrawable       = file.DrawableUtils.createDrawable(advantage.AppContext.getContext(), anything.DrawableStyles.selected, width);
    }

    public void loadDarkTheme() {
        worry.ThemeColors.getInstance().setTheme(false, struggle.ActivityStack.getInstance().getCurrentActivity());

        TypedArray ta = struggle.ActivityStack.getInstance().getCurrentActivity().obtainStyledAttributes(THEME_ATTRS);

        // A missing attribute reads as 0 through the default argument.
        A  = ta.getColor(0, 0);
        B  = ta.getColor(1, 0);
        C  = ta.getColor(2, 0);
        D  = ta.getColor(3, 0);
        E  = ta.getColor(4, 0);
        F  = ta.getColor(5, 0);
        G  = ta.getColor(6, 0);
        H  = ta.getColor(7, 0);
        K  = ta.getColor(8, 0);
        L  = ta.getColor(9, 0);
        P  = ta.getColor(10, 0);
        // In the dark palette chart_A comes from index 12 and chart_a from index 11, the reverse
        // of loadLightTheme, and chart_C repeats index 12.
        chart_A = ta.getColor(12, 0);
        chart_a = ta.getColor(11, 0);
        chart_B = ta.getColor(13, 0);
        chart_K = ta.getColor(14, 0);

        chart_C = ta.getColor(12, 0);

        lightTheme = false;
        // lightTheme is set before nameColors, which derives dark from it; the TypedArray is
        // recycled only after all reads.
        nameColors();

        ta.recycle();

    }

    /**
     * Returns the label for the given category.
     */
    public String textFor(int category) {

        // 1 and -1 each have separate light and dark strings, 0 has one, and any other value
        // returns the initial default.
        String ret = patient.StringDecoder.decode("", "");
        switch (category) {
            case 0:
                ret = patient.StringDecoder.decode("", "");
                break;
            case -1:
                ret = lightTheme ? patient.StringDecoder.decode("", "") : patient.StringDecoder.decode("", "");
                break;
            case 1:
                ret = lightTheme ? patient.StringDecoder.decode("", "") : patient.StringDecoder.decode("", "");
                break;
        }
        return ret;
    }

    /**
     * Returns the color for the given category.
     */
    public int colorFor(int category) {

        // Any value other than 1 or -1, 0 included, gives chart_B; colorFor(1) in the light theme
        // returns the color read from index 11.
        int ret = chart_B;
        switch (category) {
            case 0:
                break;
            case -1:
                ret = chart_a;
                break;
            case 1:
                ret = chart_A;
                break;
        }
        return ret;
    }

    public int stateIndex(int selected) {

        // -1 gives 3 in the light theme and 4 in the dark; 1 keeps 1 in the light theme and gives
        // 2 in the dark; every other value, 0 included, gives 0.
        int ret = 1;
        switch (selected) {
            case -1:
                ret = lightTheme ? 3 : 4;
                break;
            case 1:
                if (!lightTheme) ret = 2;
                break;
            default:
                ret = 0;
                break;
        }
        return ret;
    }


    /**
     * For 1 and -1 the color is chart_A or chart_a, and the drawable is selectedDrawable when
     * selected is 1, else the theme's category or default drawable. 0 keeps chart_B with
     * selectedDrawable, and any other value leaves the drawable null.
     */
    public void applyColor(TextView textView, int stringResId, int selected, boolean installed, boolean leftDrawable) {

        Drawable df   = null;
        int      color  = chart_B;

        switch (stringResId) {
            case 0:
                df = selectedDrawable;
                break;
            case 1:
                color = chart_A;
                if (selected == 1) {
                    df = selectedDrawable;
                } else {
                    df            = lightTheme ? categoryDrawableLight : categoryDrawableDark;
                }
                break;
            case -1:
                color = chart_a;
                if (selected== 1) {
                    df = selectedDrawable;
                } else {
                    df            = lightTheme ? defaultDrawableLight : defaultDrawableDark;
                }
                break;

        }

        textView.setTextColor(color);
        // Drawables change only when installed is true; leftDrawable true puts the drawable in the
        // third (right) slot, false in the first (left) slot.
        if (installed) {
            if (leftDrawable)
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        null, //left
                        null,
                        df,
                        null);
            else
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        df,
                        null,
                        null,
                        null);
        }
    }

    public void loadLightTheme() {

        worry.ThemeColors.getInstance().setTheme(true,
                struggle.ActivityStack.getInstance().getCurrentActivity());

        TypedArray ta = struggle.ActivityStack.getInstance().getCurrentActivity().obtainStyledAttributes(THEME_ATTRS);

        A  = ta.getColor(0, 0);
        B  = ta.getColor(1, 0);
        C  = ta.getColor(2, 0);
        D  = ta.getColor(3, 0);
        E  = ta.getColor(4, 0);
        F  = ta.getColor(5, 0);
        G  = ta.getColor(6, 0);
        H  = ta.getColor(7, 0);
        K  = ta.getColor(8, 0);
        L  = ta.getColor(9, 0);
        P  = ta.getColor(10, 0);

        // Light palette: chart_A from index 11, chart_a and chart_C both from index 12, chart_B
        // from 13.
        chart_A = ta.getColor(11, 0);
        chart_a = ta.getColor(12, 0);

        chart_B = ta.getColor(13, 0);
        chart_K = ta.getColor(14, 0);
        chart_C = ta.getColor(12, 0);

        lightTheme = true;
        nameColors();
        ta.recycle();

    }

    /**
     * Copies the current lettered values, so it must run after a loader has read them; earlier it
     * copies zeros or the previous palette.
     */
    public final void nameColors() {
        textColor = primaryTextColor = enabledTextColor = A;
        secondaryTextColor = B;
        normalColor = C;
        disabledTextColor = D;
        backgroundColor = H;
        accentColor = highlightColor = selectedColor = selectedTextColor = K;
        neutralColor = chart_B;
        dark = !lightTheme;
    }

    /** 涨跌颜色（#RRGGBB） */
    public String getColor(int trend) {
        // Returns the same string textFor gives for this value.
        return textFor(trend);
    }

    public int trendColor(int trend) {
        // Same as colorFor: chart_a for -1, chart_A for 1, chart_B otherwise.
        return colorFor(trend);
    }

    public void applyPriceStyle(TextView textView, int trend, int selected, boolean installed, boolean leftDrawable) {
        applyColor(textView, trend, selected, installed, leftDrawable);
    }

    public void setTextColor(TextView textView, int rating) {
        // Sets only the color from colorFor; text and drawables stay untouched.
        textView.setTextColor(colorFor(rating));
    }
}
