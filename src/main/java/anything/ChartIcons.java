/*
 * Holds six non-final static file-name strings in unselected and selected pairs. None is final, so
 * any of them can be reassigned at runtime.
 */
package anything;

/**
 * 主图画法选择框的图片文件名（K 线、美国线、折线，选中与未选中）
 */
public class ChartIcons {

    public static String candlestick = "chart_type_candlestick.webp";

    public static String candlestickSelected = "chart_type_candlestick_selected.webp";

    public static String bar = "chart_type_bar.webp";

    public static String barSelected = "chart_type_bar_selected.webp";

    public static String line = "chart_type_line.webp";

    public static String lineSelected = "chart_type_line_selected.webp";
}
