/*
 * A plain holder; date is stored exactly as given, with no parsing or null check.
 */
package ready;

/** 标记图上一个横轴序号的条目：它的日期 */
public class ChartItem {

    public String date;

    public ChartItem(String date) {
        this.date = date;
    }
}
