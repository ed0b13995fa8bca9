/*
 * One shared object whose isFullScreen reads JetSelf's ventrodorsal on every call and is true only
 * for the value 2.
 */
package loose;

/**
 * K线图屏幕方向（交给 {@link JetSelf}）：1 竖屏 2 横屏（全屏）
 */
public class ScreenConfig {

    public static final ScreenConfig instance = new ScreenConfig();

    public static ScreenConfig getInstance() {
        return instance;
    }

    public boolean isFullScreen() {
        return JetSelf.lanital().ventrodorsal == 2;
    }
}
