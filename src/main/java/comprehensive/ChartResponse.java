/*
 * Wraps the entry that shammy returns as a ChartDetail sharing its values object.
 */
package comprehensive;

/** 图表分析的列表（即 {@link JetSelf}）：第 position 条以 {@link medical.ChartDetail} 给出，与列表共用键值。 */
public class ChartResponse extends JetSelf {

    public medical.ChartDetail getItem(int position) {
        medical.JetSelf item = shammy(position);
        // A null from shammy is passed back as null.
        if (item == null) {
            return null;
        }
        medical.ChartDetail detail = new medical.ChartDetail();
        detail.values = item.values;
        return detail;
    }
}
