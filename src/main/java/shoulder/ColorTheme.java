package shoulder;

/** Calendar colours read from {@link ThemeColors}. */
public class ColorTheme {

    public static ColorTheme instance;
    public ThemeColors source;
    public int upColor;
    public int downColor;
    public int rateColor;
    public int pubValueColor;

    public static ColorTheme getInstance() {
        ThemeColors colors = ThemeColors.getInstance();
        if (instance == null || instance.source != colors) {
            ColorTheme c = new ColorTheme();
            c.source = colors;
            c.upColor = colors.chart_A;
            c.downColor = colors.chart_a;
            c.rateColor = colors.P;
            c.pubValueColor = colors.A;
            instance = c;
        }
        return instance;
    }
}
