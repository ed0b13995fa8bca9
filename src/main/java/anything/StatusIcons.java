/*
 * Holds nine non-final static status icon file names: one default, plus modes 1 to 3. Each mode
 * has a full image and an _ALT small one, and mode 3 has an extra OTHER pair.
 */
package anything;

/**
 * 账户状态图标文件名：未激活、待入金、审核中、已激活（及资料有误）；_small 为标题前的小图标
 */
public class StatusIcons {

    public static String ICON_DEFAULT = "status_default.webp";

    public static String ICON_MODE_1 = "status_1.webp";

    public static String ICON_MODE_1_ALT = "status_1_small.webp";

    public static String ICON_MODE_2 = "status_2.webp";

    public static String ICON_MODE_2_ALT = "status_2_small.webp";

    public static String ICON_MODE_3 = "status_3.webp";

    public static String ICON_MODE_3_ALT = "status_3_small.webp";

    public static String ICON_MODE_3_OTHER = "status_3_other.webp";

    public static String ICON_MODE_3_OTHER_ALT = "status_3_other_small.webp";
}
