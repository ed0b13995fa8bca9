/*
 * Holds the image file name of one list-item icon.
 */
package anything;

/**
 * 列表条目图标文件名
 */
public class Icons {

    public static String itemIcon = "item_icon.webp";

}
