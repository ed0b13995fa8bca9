/*
 * Holds aliases of Drawables fields, copied when this class initializes. Later reassigning a
 * Drawables field does not change these, because each one keeps the string reference it read at
 * that moment.
 */
package anything;

/**
 * 关于我们页的图片资源文件名（即 {@link Drawables} 的八个图标与背景）
 */
public class DrawableIds {

    public static String icon1 = Drawables.iconDefault;

    public static String icon2 = Drawables.iconSecond;

    public static String icon3 = Drawables.iconThird;

    public static String icon4 = Drawables.iconFourth;

    public static String icon5 = Drawables.iconFifth;

    public static String icon6 = Drawables.iconSixth;

    public static String icon7 = Drawables.iconSeventh;

    public static String icon8 = Drawables.iconEighth;

    public static String background = Drawables.realBackground;

}
