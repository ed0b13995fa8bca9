/*
 * Wraps a ProductDetail rather than extending it; load turns each buildRecord row into a DataItem
 * that shares that row's values.
 */
package idea;

/** 产品属性（{@link ProductDetail}）在计算器所用的名字下：按产品号与类别取出各行（名称与值） */
public class PropertyQuery {

    public ProductDetail detail;

    public PropertyQuery(int key, int kind) {
        detail = new ProductDetail(key, kind);
    }

    public comprehensive.DataList load() {
        comprehensive.DataList list = new comprehensive.DataList();
        for (medical.ValueMap row : detail.buildRecord()) {
            medical.DataItem item = new medical.DataItem();
            item.values = row.values;
            list.add(item);
        }
        return list;
    }
}
