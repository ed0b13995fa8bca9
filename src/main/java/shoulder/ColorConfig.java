package shoulder;

/** The highlight and default text colours read from {@link ThemeColors}. */
public class ColorConfig {

    public static ColorConfig instance;
    public ThemeColors source;
    public int highlightColor;
    public int defaultColor;

    public static ColorConfig getInstance() {
        ThemeColors colors = ThemeColors.getInstance();
        if (instance == null || instance.source != colors) {
            ColorConfig c = new ColorConfig();
            c.source = colors;
            c.highlightColor = colors.K;
            c.defaultColor = colors.A;
            instance = c;
        }
        return instance;
    }
}
