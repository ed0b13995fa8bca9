package comprehensive;

import java.util.ArrayList;

/**
 * 图表类型菜单的列表（同 {@link Cart}）
 */
public class ChartList extends ArrayList<medical.ChartItem> {
}
