/*
 * One static, non-final string naming the deposit button's WebP icon.
 */
package anything;

/**
 * 我的页面按钮图标文件名
 */
public class AppIcons {

    public static String depositIcon = "deposit_icon.webp";

}
