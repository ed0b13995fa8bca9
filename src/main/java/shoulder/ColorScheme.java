package shoulder;

/** Colours of product rows (closed market, normal text, buy/sell, rise/fall); read from {@link ThemeColors}. */
public class ColorScheme {

    public static ColorScheme instance;
    public ThemeColors source;
    public int closedColor;
    public int normalColor;
    public int buyColor;
    public int sellColor;

    public static ColorScheme getInstance() {
        ThemeColors colors = ThemeColors.getInstance();
        if (instance == null || instance.source != colors) {
            ColorScheme c = new ColorScheme();
            c.source = colors;
            c.closedColor = colors.C;
            c.normalColor = colors.A;
            c.buyColor = colors.chart_A;
            c.sellColor = colors.chart_a;
            instance = c;
        }
        return instance;
    }

    public int getTrendColor(int trend) {
        return source.colorFor(trend);
    }
}
