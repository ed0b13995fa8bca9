/*
 * Holds two non-final static image file-name strings, reassignable at runtime.
 */
package anything;

/**
 * 首页“更多”入口与侧边菜单头像的图标文件名
 */
public class Consts {

    public static String moreEntry = "more_entry.webp";

    public static String avatarIcon = "avatar_icon.webp";

}
