/*
 * Builds the property list from buildRecord and, in the same call, copies the hedging and
 * lowMargin flags into the two public fields.
 */
package idea;

/**
 * 产品属性（{@link ProductDetail}），在产品属性页所用的名字下：按产品号与类别取出各行；
 * 有对冲时列出保证金（hasMarginInfo），多档手数时可展开（showMarginInfo）。
 */
public class PropertyModel extends ProductDetail {

    public boolean hasMarginInfo;
    public boolean showMarginInfo;

    public PropertyModel(int key, int kind) {
        super(key, kind);
    }

    public comprehensive.PropertyList getList() {
        comprehensive.PropertyList list = new comprehensive.PropertyList();
        list.addAll(buildRecord());
        // These flags are only current after getList has run.
        hasMarginInfo = hedging;
        showMarginInfo = lowMargin;
        return list;
    }
}
