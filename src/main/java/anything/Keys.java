/*
 * Holds two non-final static file names, one for type 1 and one for type 2.
 */
package anything;

/**
 * 出金方式图标文件名
 */
public class Keys {

    public static String typeImage1 = "withdraw_type1.webp";

    public static String typeImage2 = "withdraw_type2.webp";

}
