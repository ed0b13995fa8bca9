/*
 * Holds two deduplicating collectors and exposes their backing lists under several names; every
 * add goes through ItemCollector.add, so the order of first insertion is kept.
 */
package village;

import java.util.List;

/**
 * 记录筛选的两组筛选项（各为 {@link ItemCollector}：不重复，按加入的顺序）：类型（或状态）与品种
 */
public class FilterOptions {

    public ItemCollector types = new ItemCollector();
    public ItemCollector productItems = new ItemCollector();

    // 调用方所用的名字
    public List<String> typeNames = types.items, statuses = types.items;
    /**
     * These fields are the very lists inside the collectors, not copies, so anything added later
     * shows up here too. The same holds for typeNames and statuses.
     */
    public List<String> productNames = productItems.items, products = productItems.items;

    public void addType(String type) {
        types.add(type);
    }

    /**
     * Statuses go into the same collector as types, so a status equal to an existing type is not
     * added a second time.
     */
    public void addStatus(String status) {
        types.add(status);
    }

    public void addProduct(String product) {
        productItems.add(product);
    }

    public List<String> getProductNames() {
        return productItems.getItems();
    }
}
