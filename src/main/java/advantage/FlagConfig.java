/*
 * Holds the fallback flag resource, a transparent color until a caller changes the public field.
 */
package advantage;

/**
 * 国旗图片设置：没有对应国旗图片时显示的默认图
 */
public class FlagConfig {

    public int defaultFlagRes = android.R.color.transparent;

    public int getDefaultFlagRes() {
        return defaultFlagRes;
    }
}
