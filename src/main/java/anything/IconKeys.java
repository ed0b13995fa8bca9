/*
 * Holds forty-one non-final static task icon file names, each of the form icon_N.webp with N equal
 * to the field suffix. The numbers are not contiguous: 1 to 27, then 50 to 62, then a single 72. A
 * task number outside those ranges has no field here.
 */
package anything;

/**
 * 活动任务图标文件名（按任务编号）
 */
public class IconKeys {

    /**
     * Numbering starts at 1; there is no icon0.
     */
    public static String icon1 = "icon_1.webp";

    public static String icon2 = "icon_2.webp";

    public static String icon3 = "icon_3.webp";

    public static String icon4 = "icon_4.webp";

    public static String icon5 = "icon_5.webp";

    public static String icon6 = "icon_6.webp";

    public static String icon7 = "icon_7.webp";

    public static String icon8 = "icon_8.webp";

    public static String icon9 = "icon_9.webp";

    public static String icon10 = "icon_10.webp";

    public static String icon11 = "icon_11.webp";

    public static String icon12 = "icon_12.webp";

    public static String icon13 = "icon_13.webp";

    public static String icon14 = "icon_14.webp";

    public static String icon15 = "icon_15.webp";

    public static String icon16 = "icon_16.webp";

    public static String icon17 = "icon_17.webp";

    public static String icon18 = "icon_18.webp";

    public static String icon19 = "icon_19.webp";

    public static String icon20 = "icon_20.webp";

    public static String icon21 = "icon_21.webp";

    public static String icon22 = "icon_22.webp";

    public static String icon23 = "icon_23.webp";

    public static String icon24 = "icon_24.webp";

    public static String icon25 = "icon_25.webp";

    public static String icon26 = "icon_26.webp";

    public static String icon27 = "icon_27.webp";

    /**
     * The numbers jump from 27 to 50, so 28 through 49 have no icon field.
     */
    public static String icon50 = "icon_50.webp";

    public static String icon51 = "icon_51.webp";

    public static String icon52 = "icon_52.webp";

    public static String icon53 = "icon_53.webp";

    public static String icon54 = "icon_54.webp";

    public static String icon55 = "icon_55.webp";

    public static String icon56 = "icon_56.webp";

    public static String icon57 = "icon_57.webp";

    public static String icon58 = "icon_58.webp";

    public static String icon59 = "icon_59.webp";

    public static String icon60 = "icon_60.webp";

    public static String icon61 = "icon_61.webp";

    public static String icon62 = "icon_62.webp";

    /**
     * This is the only number above 62; 63 through 71 have no field, and 72 stands alone.
     */
    public static String icon72 = "icon_72.webp";

}
