/*
 * Holds the WebP file name of a point icon image.
 */
package anything;

/**
 * 图片资源文件名
 */
public class ImageRes {

    public static String pointIcon = "point_icon.webp";

}
