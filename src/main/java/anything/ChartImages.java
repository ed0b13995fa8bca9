/*
 * Holds non-final static image file names: each arrow has a normal and a dim variant, plus one
 * standalone icon.
 */
package anything;

/**
 * 图表页持仓列表的图片文件名（涨跌箭头与止损图标）
 */
public class ChartImages {

    public static String upArrow = "chart_up_arrow.webp";

    public static String upArrowDim = "chart_up_arrow_dim.webp";

    public static String downArrow = "chart_down_arrow.webp";

    public static String downArrowDim = "chart_down_arrow_dim.webp";

    public static String lossIcon = "chart_loss_icon.webp";

}
