package shoulder;

/** The rise/fall colour texts and arrow states of quote rows under the name its callers use; read from {@link ThemeColors}. */
public class PriceStyle {

    public static final PriceStyle instance = new PriceStyle();

    public static PriceStyle getInstance() {
        return instance;
    }

    /** 涨跌颜色（#RRGGBB） */
    public String getColor(int trend) {
        return ThemeColors.getInstance().textFor(trend);
    }

    /** 涨跌箭头（按主题） */
    public int getTrendIcon(int trend) {
        return ThemeColors.getInstance().stateIndex(trend);
    }
}
