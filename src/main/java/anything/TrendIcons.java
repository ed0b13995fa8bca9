/*
 * Holds two non-final static image file names for the raise and down markers.
 */
package anything;

/**
 * 涨跌标记图片文件名
 */
public class TrendIcons {

    public static String raiseIcon = "raise_icon.webp";

    public static String downIcon = "down_icon.webp";

}
