/*
 * Holds one shared set of chart and UI color ints read from Android color resources, in two
 * palettes that differ only in the direction colors. getInstance creates the shared object on
 * first use. The fields stay 0 until setTheme, or one of the apply methods, runs with an Activity.
 * applyDefaultColors maps up to the rise color and down to the fall color. applyAltColors swaps
 * those two, and defaultTheme records which palette was applied last.
 */
package worry;

import android.app.Activity;
import android.content.res.Resources;

import hyh.ph.bn.R;

public class ThemeColors
{
    /**
     * Shared object created on the first getInstance call; being public and non-final, it can also
     * be replaced directly.
     */
    public static ThemeColors instance;

    public int backgroundColor;
    /**
     * 文本颜色
     */
    public int textColor;
    public int lineColor;
    /**
     * 光标文本颜色
     */
    public int cursorTextColor;
    public int timeLineColor;
    public int timeShadowColor;
    public int avgLineColor;
    public int chartRiseColor;
    public int chartFallColor;
    public int chartUnchangedColor;
    public int chartCursorColor;
    public int chartPriceColor;
    public int chartLine8Color;

    /**
     * Direction colors that follow the chosen palette, whereas chartRiseColor and chartFallColor
     * read the same resources in both palettes.
     */
    public int upColor;
    public int downColor;
    public int flatColor;

    /**
     * Starts true even before any colors are loaded; only applyAltColors sets it false.
     */
    public boolean defaultTheme = true;

    public static ThemeColors getInstance()
    {
        if (instance == null)
        {
            instance = new ThemeColors();
        }
        return instance;
    }


    // Applies the default colors when true, otherwise the variant with rise and fall swapped.
    public void setTheme(boolean isDeader, Activity context)
    {
        // Works on the static instance rather than this, so it changes the shared object whichever
        // ThemeColors it is called on; instance must be non-null, which getInstance ensures.
        if (isDeader)
        {
            instance.applyDefaultColors(context);
        }
        else
        {
            instance.applyAltColors(context);
        }
    }

    public void applyDefaultColors(Activity context)
    {
		// Resources.getColor with only an id returns the resolved ARGB int for that color
		// resource.
		Resources resources = context.getResources();
		this.backgroundColor = resources.getColor(R.color.color_bg);
		this.textColor = resources.getColor(R.color.color_text);
		this.lineColor = resources.getColor(R.color.color_line);
		this.cursorTextColor = resources.getColor(R.color.color_cursor_text);
		this.timeLineColor = resources.getColor(R.color.color_time_line);
		this.timeShadowColor = resources.getColor(R.color.color_time_shadow);
		this.avgLineColor = resources.getColor(R.color.color_avg_line);
		this.chartRiseColor = resources.getColor(R.color.color_chart_rise);
		this.chartFallColor = resources.getColor(R.color.color_chart_fall);
		this.chartUnchangedColor = resources.getColor(R.color.color_chart_unchang);
		this.chartCursorColor = resources.getColor(R.color.color_chart_cursor);
		this.chartPriceColor = resources.getColor(R.color.color_chart_price);
		this.chartLine8Color = resources.getColor(R.color.color_chart_line_8);

        this.upColor = resources.getColor(R.color.color_chart_rise);
        this.downColor = resources.getColor(R.color.color_chart_fall);
        this.flatColor = resources.getColor(R.color.color_chart_unchang);
		defaultTheme = true;
    }

    // Same as the default colors, but up uses the fall color and down the rise color.
    public void applyAltColors(Activity context)
    {
		Resources resources = context.getResources();
		this.backgroundColor = resources.getColor(R.color.color_bg);
		this.textColor = resources.getColor(R.color.color_text);
		this.lineColor = resources.getColor(R.color.color_line);
		this.cursorTextColor = resources.getColor(R.color.color_cursor_text);
		this.timeLineColor = resources.getColor(R.color.color_time_line);
		this.timeShadowColor = resources.getColor(R.color.color_time_shadow);
		this.avgLineColor = resources.getColor(R.color.color_avg_line);
		this.chartRiseColor = resources.getColor(R.color.color_chart_rise);
		this.chartFallColor = resources.getColor(R.color.color_chart_fall);
		this.chartUnchangedColor = resources.getColor(R.color.color_chart_unchang);
		this.chartCursorColor = resources.getColor(R.color.color_chart_cursor);
		this.chartPriceColor = resources.getColor(R.color.color_chart_price);
		this.chartLine8Color = resources.getColor(R.color.color_chart_line_8);

        this.upColor = resources.getColor(R.color.color_chart_fall);
        this.downColor = resources.getColor(R.color.color_chart_rise);
        this.flatColor = resources.getColor(R.color.color_chart_unchang);
		defaultTheme = false;
	}

}
