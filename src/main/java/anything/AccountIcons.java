/*
 * Holds five static file names for account-type icons, all WebP, which stay reassignable because
 * none is final.
 */
package anything;

/**
 * 账户类型标记图标文件名
 */
public class AccountIcons {

    public static String primaryIcon = "account_icon_1.webp";

    public static String secondaryIcon = "account_icon_2.webp";

    public static String tertiaryIcon = "account_icon_3.webp";

    public static String defaultIcon = "account_icon_default.webp";

    public static String flaggedIcon = "account_icon_flagged.webp";

}
