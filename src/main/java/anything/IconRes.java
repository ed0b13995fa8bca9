/*
 * Holds file names of three icon images as mutable static strings.
 */
package anything;

/**
 * 图标资源文件名
 */
public class IconRes {

    public static String addAccount = "add_account.webp";

    public static String contactIcon = "contact_icon.webp";

    public static String titleRight = "title_right.webp";

}
