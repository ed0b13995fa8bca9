package idea;

/** 产品属性（{@link ProductDetail}）在计算器所用的名字下：按产品号与类别取出各行（名称与值） */
public class PropertyQuery extends ProductDetail {

    public PropertyQuery(int key, int kind) {
        super(key, kind);
    }

    public comprehensive.DataList load() {
        comprehensive.DataList list = new comprehensive.DataList();
        for (medical.ValueMap row : buildRecord()) {
            medical.DataItem item = new medical.DataItem();
            item.values = row.values;
            list.add(item);
        }
        return list;
    }
}
