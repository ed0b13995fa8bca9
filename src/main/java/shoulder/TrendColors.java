package shoulder;

import android.widget.TextView;

/**
 * The rise/fall colours of quotes ({@link QuoteColors}) as the chart's price bar reads them, with the flat colour
 * for the night chart and the colour of a price's label.
 */
public class TrendColors extends QuoteColors {

    public static TrendColors trend;

    public int flatColorNight;
    public int labelColor;

    public static TrendColors getInstance() {
        QuoteColors q = QuoteColors.getInstance();
        if (trend == null || trend.source != q.source) {
            TrendColors t = new TrendColors();
            t.source = q.source;
            t.upColor = q.upColor;
            t.downColor = q.downColor;
            t.flatColor = q.flatColor;
            t.defaultColor = q.defaultColor;
            t.redUp = q.redUp;
            t.labelColor = q.source.secondaryTextColor;
            android.content.Context context = advantage.App.getContext();
            t.flatColorNight = context == null ? q.flatColor : context.getResources().getColor(hyh.ph.bn.R.color.color_night_text);
            trend = t;
        }
        return trend;
    }

    /** 按涨（1）跌（-1）平（0）给文字上色 */
    public void applyColor(TextView view, int trendType) {
        setTrendColor(view, trendType);
    }
}
