/*
 * Holds one non-final static icon file name, reassignable at runtime.
 */
package anything;

/**
 * 账户面板的图标文件名
 */
public class SkinRes {

    public static String depositIcon = "deposit_icon.webp";

}
