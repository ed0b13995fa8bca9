/*
 * Turns ProductDetail.buildRecord rows into a comprehensive.JetSelf list of medical.JetSelf items.
 */
package idea;

/** 产品属性（{@link ProductDetail}），在下单、平仓表单的手数说明所用的名字下。 */
public class JetSelf extends ProductDetail {

    public JetSelf(int key, int kind) {
        super(key, kind);
    }

    /** 产品属性的各行（名称与值） */
    public comprehensive.JetSelf lanital() {
        comprehensive.JetSelf list = new comprehensive.JetSelf();
        for (medical.ValueMap row : buildRecord()) {
            medical.JetSelf item = new medical.JetSelf();
            // The item shares the row's values object rather than copying it.
            item.values = row.values;
            list.entries.add(item);
        }
        return list;
    }
}
