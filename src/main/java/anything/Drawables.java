/*
 * Holds non-final static image file names. DrawableIds reads iconDefault through iconEighth and
 * realBackground when it initializes, so changing those fields afterwards does not reach
 * DrawableIds. The risk-level backgrounds are numbered 1 to 3, each with its own file.
 */
package anything;

/**
 * 图片资源文件名
 */
public class Drawables {

    public static String demoBackground = "demo_background.webp";

    public static String iconDefault = "icon_default.webp";

    public static String iconEighth = "icon_eighth.webp";

    public static String iconFifth = "icon_fifth.webp";

    public static String iconFourth = "icon_fourth.webp";

    public static String iconSecond = "icon_second.webp";

    public static String iconSeventh = "icon_seventh.webp";

    public static String iconSixth = "icon_sixth.webp";

    public static String iconThird = "icon_third.webp";

    public static String point = "point.webp";

    public static String realBackground = "real_background.webp";

    public static String realBadge = "real_badge.webp";

    public static String riskLevel1Bg = "risk_level_1_bg.webp";

    public static String riskLevel2Bg = "risk_level_2_bg.webp";

    public static String riskLevel3Bg = "risk_level_3_bg.webp";

}
