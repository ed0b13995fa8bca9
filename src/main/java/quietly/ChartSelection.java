/*
 * One shared instance, created on the first getInstance call, holds the chart menu position last
 * passed to select, or -1 before any call.
 */
package quietly;

/** 图表菜单里最近选中的一项 */
public class ChartSelection {

    public static ChartSelection instance;

    public int selected = -1;

    public static ChartSelection getInstance() {
        if (instance == null) {
            instance = new ChartSelection();
        }
        return instance;
    }

    public void select(int position) {
        selected = position;
    }

    public int getSelected() {
        return selected;
    }
}
