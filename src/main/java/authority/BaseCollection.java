package authority;

import java.util.List;

/** {@link AuthorityList} under the name bar data extends; its data sets are also its items. */
public class BaseCollection<T extends pot.ItemGroup<? extends law.GroupItem>> extends ChartData<T> {

    public List<T> items = dataSets;

    public BaseCollection() {
        super();
    }

    /** 设置横轴标签与数据集 */
    public void setData(List<String> xVals, List<T> sets) {
        this.xVals = xVals;
        this.dataSets = sets;
        this.items = sets;
        init();
    }
}
