/*
 * Holds the chart colours as public fields in one lazily created shared instance. On first use,
 * getInstance builds a worry.ChartColors and fills it from the app context's colour resources.
 * Later calls return that same object, so changing a field affects every chart that reads it.
 */
package theme;

import android.content.Context;
import android.content.res.Resources;

import hyh.ph.bn.R;

/**
 * 图表的配色：边框与文字、涨跌、影线、高亮、推线、标记与现价线，取自应用的颜色资源
 */
public class ChartTheme {

    public static ChartTheme instance;

    public int borderColor;
    public int textColor;
    public int increasingColor;
    public int decreasingColor;
    /** K 线影线颜色；1122867 为与 K 线同色 */
    public int shadowColor = 1122867;
    public int highlightColor;
    public int barHighlightColor;
    public int pushLineColor;
    public int markerColor;
    public int markerTextColor;
    public int nowPriceColor;

    public static ChartTheme getInstance() {
        if (instance == null) {
            instance = new worry.ChartColors();
            instance.load(advantage.App.getContext());
        }
        return instance;
    }

    /** 按资源里的颜色设定 */
    public void load(Context context) {
        // Without a context the fields stay as they are: zero on a fresh instance, except
        // shadowColor.
        if (context == null) {
            return;
        }
        Resources r = context.getResources();
        // Several fields share the cursor colour resource. shadowColor is not set here, so it
        // keeps its initial value.
        borderColor = r.getColor(R.color.color_line);
        textColor = r.getColor(R.color.color_text);
        increasingColor = r.getColor(R.color.color_chart_rise);
        decreasingColor = r.getColor(R.color.color_chart_fall);
        highlightColor = r.getColor(R.color.color_chart_cursor);
        barHighlightColor = r.getColor(R.color.color_chart_cursor);
        pushLineColor = r.getColor(R.color.color_chart_line_8);
        markerColor = r.getColor(R.color.color_chart_cursor);
        markerTextColor = r.getColor(R.color.color_chart_cursor);
        nowPriceColor = r.getColor(R.color.color_chart_price);
    }
}
