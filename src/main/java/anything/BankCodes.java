/*
 * Static, non-final file names for bank icons: one fallback and twenty-seven numbered entries
 * following bank_icon_N.webp, where N matches the field's number. Nothing here maps a bank to a
 * number, so callers pick the field themselves and use fallback when no numbered icon fits.
 */
package anything;

/**
 * 银行图标文件名（按银行；未知银行用 fallback）
 */
public class BankCodes {

    public static String fallback = "bank_icon_default.webp";

    /**
     * Field number and file number match, so bankIcon1 names bank_icon_1.webp; a new bank needs a
     * new field and asset in the same pattern.
     */
    public static String bankIcon1 = "bank_icon_1.webp";

    public static String bankIcon2 = "bank_icon_2.webp";

    public static String bankIcon3 = "bank_icon_3.webp";

    public static String bankIcon4 = "bank_icon_4.webp";

    public static String bankIcon5 = "bank_icon_5.webp";

    public static String bankIcon6 = "bank_icon_6.webp";

    public static String bankIcon7 = "bank_icon_7.webp";

    public static String bankIcon8 = "bank_icon_8.webp";

    public static String bankIcon9 = "bank_icon_9.webp";

    public static String bankIcon10 = "bank_icon_10.webp";

    public static String bankIcon11 = "bank_icon_11.webp";

    public static String bankIcon12 = "bank_icon_12.webp";

    public static String bankIcon13 = "bank_icon_13.webp";

    public static String bankIcon14 = "bank_icon_14.webp";

    public static String bankIcon15 = "bank_icon_15.webp";

    public static String bankIcon16 = "bank_icon_16.webp";

    public static String bankIcon17 = "bank_icon_17.webp";

    public static String bankIcon18 = "bank_icon_18.webp";

    public static String bankIcon19 = "bank_icon_19.webp";

    public static String bankIcon20 = "bank_icon_20.webp";

    public static String bankIcon21 = "bank_icon_21.webp";

    public static String bankIcon22 = "bank_icon_22.webp";

    public static String bankIcon23 = "bank_icon_23.webp";

    public static String bankIcon24 = "bank_icon_24.webp";

    public static String bankIcon25 = "bank_icon_25.webp";

    public static String bankIcon26 = "bank_icon_26.webp";

    /**
     * The last numbered icon; no field covers numbers above 27.
     */
    public static String bankIcon27 = "bank_icon_27.webp";

}
