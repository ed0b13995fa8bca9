package shoulder;

/** The rise/fall styles of quote rows ({@link PriceStyle}) under the names some callers use. */
public class Colors extends PriceStyle {

    public static final Colors colors = new Colors();

    public static Colors getInstance() {
        return colors;
    }

    /** 涨跌箭头 */
    public int raiseOrDownColor(int trend) {
        return getTrendIcon(trend);
    }

    /** 涨跌颜色（#RRGGBB） */
    public String colorOf(int trend) {
        return getColor(trend);
    }
}
