/*
 * Re-exposes ProductTypeSource's three category lists as ProductLists. Each QuoteItem is wrapped
 * in a Product that shares its values.
 */
package corporate;

/**
 * 品种分类（{@link ProductTypeSource}）在品种选择页所用的名字下：以 {@link comprehensive.ProductList} 给出，与配置中的记录共用键值。
 */
public class ProductRepository extends JetSelf {

    /** 首页分类 */
    public static comprehensive.ProductList getPrimaryList() {
        return toList(ProductTypeSource.getPrimaryTypes());
    }

    /** 配置中的全部分类 */
    public static comprehensive.ProductList getFullList() {
        return toList(ProductTypeSource.getAllTypes());
    }

    /**
     * This goes through the same backstairs lookup as getPrimaryList, so both return equal
     * contents for the same configuration.
     */
    public static comprehensive.ProductList getFallbackList() {
        return toList(ProductTypeSource.getDefaultTypes());
    }

    /**
     * No null check is made here because ProductTypeSource.toList already drops null records.
     */
    public static comprehensive.ProductList toList(comprehensive.ItemList items) {
        comprehensive.ProductList list = new comprehensive.ProductList();
        for (medical.QuoteItem item : items) {
            medical.Product product = new medical.Product();
            product.values = item.values;
            list.add(product);
        }
        return list;
    }
}
