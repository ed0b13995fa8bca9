/*
 * Holds three final tag strings and four reassignable animation file names. The tags are
 * compile-time constants, while the animation names are plain static fields whose values can be
 * replaced at runtime.
 */
package anything;

/**
 * 图表页（{@link nation.ChartFragment}）子页的标签与加载动画的图片文件名
 */
public class ChartConstants {

    public static final String TAG_TIME = "chart_time";

    public static final String TAG_KLINE = "chart_kline";

    public static final String TAG_DETAIL = "chart_detail";

    public static String ANIM_KLINE_NIGHT = "chart_anim_kline_night.webp";

    public static String ANIM_VICE_NIGHT = "chart_anim_vice_night.webp";

    public static String ANIM_KLINE_LIGHT = "chart_anim_kline_light.webp";

    public static String ANIM_VICE_LIGHT = "chart_anim_vice_light.webp";
}
