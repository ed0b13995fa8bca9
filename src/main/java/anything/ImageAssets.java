/*
 * Holds static WebP image file names for a right icon, the card's back and front, and four upload
 * icons numbered 1 to 4.
 */
package anything;

/**
 * 图片资源文件名
 */
public class ImageAssets {

    public static String rightIcon = "right_icon.webp";

    public static String cardBack = "card_back.webp";

    public static String cardFront = "card_front.webp";

    public static String uploadIcon1 = "upload_icon_1.webp";

    public static String uploadIcon2 = "upload_icon_2.webp";

    public static String uploadIcon3 = "upload_icon_3.webp";

    public static String uploadIcon4 = "upload_icon_4.webp";

}
