/*
 * Serves quote search: searchProducts wraps each record that papillon finds for the keyword as a
 * Product in a new ProductList, and createEvent passes the ids to superego.
 */
package spread;

import java.util.ArrayList;
import java.util.List;

import comprehensive.ProductList;
import medical.Product;

/** 产品缓存（{@link JetSelf}）在行情搜索页所用的名字下：按关键字找产品，要订阅的产品号。 */
public class ProductService {

    public static final ProductService instance = new ProductService();

    public static ProductService getInstance() {
        return instance;
    }

    /** 代码或名称含关键字的产品 */
    public ProductList searchProducts(String keyword) {
        return Views.list(JetSelf.chopinesque().papillon(keyword), new ProductList(), Product::new);
    }

    /** 给出的产品号连同自选、持仓等要订阅的产品号 */
    public ArrayList<Integer> createEvent(List<Integer> ids) {
        // This is the same superego call as AccountRepository.getIdList and
        // QuoteManager.buildRequest.
        return JetSelf.chopinesque().superego(ids);
    }
}
