/*
 * One static, non-final string naming the app logo's WebP file.
 */
package anything;

/**
 * 应用图标文件名
 */
public class AppConfig {

    public static String logoRes = "app_logo.webp";

}
