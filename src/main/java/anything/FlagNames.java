/*
 * Holds twenty-three non-final static flag file names, FLAG_1 through FLAG_23. Each value follows
 * the pattern flag_N.webp, where N matches the field suffix. The numbering has no gaps, so every
 * number from 1 to 23 has a field, and there is no lookup method.
 */
package anything;

/**
 * 国旗图片文件名（按国家）
 */
public class FlagNames {

    /**
     * Numbering starts at 1; there is no FLAG_0, so zero-based indexes must be shifted by one.
     */
    public static String FLAG_1 = "flag_1.webp";

    public static String FLAG_2 = "flag_2.webp";

    public static String FLAG_3 = "flag_3.webp";

    public static String FLAG_4 = "flag_4.webp";

    public static String FLAG_5 = "flag_5.webp";

    public static String FLAG_6 = "flag_6.webp";

    public static String FLAG_7 = "flag_7.webp";

    public static String FLAG_8 = "flag_8.webp";

    public static String FLAG_9 = "flag_9.webp";

    public static String FLAG_10 = "flag_10.webp";

    public static String FLAG_11 = "flag_11.webp";

    public static String FLAG_12 = "flag_12.webp";

    public static String FLAG_13 = "flag_13.webp";

    public static String FLAG_14 = "flag_14.webp";

    public static String FLAG_15 = "flag_15.webp";

    public static String FLAG_16 = "flag_16.webp";

    public static String FLAG_17 = "flag_17.webp";

    public static String FLAG_18 = "flag_18.webp";

    public static String FLAG_19 = "flag_19.webp";

    public static String FLAG_20 = "flag_20.webp";

    public static String FLAG_21 = "flag_21.webp";

    public static String FLAG_22 = "flag_22.webp";

    public static String FLAG_23 = "flag_23.webp";
}
