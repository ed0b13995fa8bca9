/*
 * One shared object whose orientation is copied from JetSelf's ventrodorsal each time getInstance
 * is called; 1 means compact (portrait).
 */
package loose;

/**
 * K线图屏幕方向（交给 {@link JetSelf}）：1 竖屏 2 横屏
 */
public class DisplayConfig {

    public static DisplayConfig instance = new DisplayConfig();

    public int orientation = 1;

    public static DisplayConfig getInstance() {
        instance.orientation = JetSelf.lanital().ventrodorsal;
        return instance;
    }

    // 竖屏显示
    public boolean isCompactMode() {
        return orientation == 1;
    }
}
