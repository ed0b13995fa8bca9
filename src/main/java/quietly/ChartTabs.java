/*
 * Gives ChartOptions a single shared instance, created on first use, and plain names for its
 * period lookups. It maps title to type and back, returns the portrait and landscape title arrays,
 * and builds the menu list from getPeriodList.
 */
package quietly;

/**
 * 图表页的周期标签（即 {@link ChartOptions}）：标签名与图表类型互查（分时 1，1 分钟到月 2~11，明细 12），
 * 竖屏末一个标签展开的菜单
 */
public class ChartTabs extends ChartOptions {

    public static ChartTabs tabs;

    public static ChartTabs getInstance() {
        if (tabs == null) {
            tabs = new ChartTabs();
        }
        return tabs;
    }

    public String getTitle(int type) {
        return getPeriodString(type);
    }

    public int getType(String title) {
        return getPeriodIndex(title);
    }

    // 图表页会改写末一个标签，各取一份
    public String[] getPortraitTitles() {
        // clone copies only the array, but its String elements cannot change, so writing a slot of
        // the copy leaves the ChartOptions array as it was.
        return getPortPeriodNames().clone();
    }

    public String[] getLandscapeTitles() {
        return getLandPeriodNames().clone();
    }

    public comprehensive.ChartList getMenuItems() {
        return comprehensive.ChartList.from(getPeriodList());
    }

    public String getMenuTitle(int position) {
        return getPeriodName(position);
    }
}
