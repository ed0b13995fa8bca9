/*
 * Holds non-final static icon file names for chart setting rows. Each toggle setting comes as an
 * ON and OFF pair sharing one base name, while SWITCH_TYPE and VICE_SCALE have a single image
 * each. Every value is a plain string ending in .webp and can be reassigned at runtime.
 */
package anything;

/**
 * 图表设置项的图标文件名（开关项各有开、关两张）
 */
public class ChartSettingValues {

    public static String SWITCH_TYPE = "chart_set_switch_type.webp";

    public static String HIGH_PRICE_ON = "chart_set_high_price_on.webp";

    public static String HIGH_PRICE_OFF = "chart_set_high_price_off.webp";

    public static String NEW_PRICE_ON = "chart_set_new_price_on.webp";

    public static String NEW_PRICE_OFF = "chart_set_new_price_off.webp";

    public static String HOLLOW_LINE_ON = "chart_set_hollow_line_on.webp";

    public static String HOLLOW_LINE_OFF = "chart_set_hollow_line_off.webp";

    public static String OPEN_LINE_ON = "chart_set_open_line_on.webp";

    public static String OPEN_LINE_OFF = "chart_set_open_line_off.webp";

    public static String LOSS_PROFIT_ON = "chart_set_loss_profit_on.webp";

    public static String LOSS_PROFIT_OFF = "chart_set_loss_profit_off.webp";

    public static String VICE_SCALE = "chart_set_vice_scale.webp";

}
