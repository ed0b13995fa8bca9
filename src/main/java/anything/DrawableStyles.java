/*
 * Holds five non-final static image file names: light and dark variants of two markers, plus one
 * selected state.
 */
package anything;

/**
 * 分类标记图片资源文件名（日间、夜间与选中）
 */
public class DrawableStyles {

    public static String categoryLight = "category_light.webp";

    public static String categoryDark = "category_dark.webp";

    public static String defaultLight = "default_light.webp";

    public static String defaultDark = "default_dark.webp";

    public static String selected = "selected.webp";

}
