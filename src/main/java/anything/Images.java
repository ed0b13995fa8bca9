/*
 * Holds the WebP file name of a question icon image.
 */
package anything;

/**
 * 图片资源文件名
 */
public class Images {

    public static String questionIcon = "question_icon.webp";

}
