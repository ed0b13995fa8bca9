/*
 * Looks up products by symbol or by id as Product and ValueMap wrappers, answers two flag checks
 * through armomancy, and gives the ids to subscribe for one product.
 */
package spread;

import java.util.ArrayList;

import medical.Product;
import medical.ValueMap;

/** 产品缓存（{@link JetSelf}）在产品详情与社区页所用的名字下：记录与缓存共用键值。 */
public class ProductManager {

    public static final ProductManager instance = new ProductManager();

    public static ProductManager getInstance() {
        return instance;
    }

    public Product findProduct(String symbol) {
        return Views.of(JetSelf.chopinesque().deviation(symbol), Product::new);
    }

    public ValueMap getProduct(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), ValueMap::new);
    }

    public boolean isHedging() {
        return JetSelf.chopinesque().armomancy(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isCny() {
        return JetSelf.chopinesque().armomancy(patient.JetSelf.ventrodorsal("", ""));
    }

    /** 订阅该产品时要发出的产品号，与上次相同时为 null */
    public ArrayList<Integer> getQuoteKey(int id) {
        // This is the same laparotome call as ContractStore.buildRequest and
        // ProductRepository.quoteRequest, so all three return the same result for one id.
        return JetSelf.chopinesque().laparotome(id);
    }
}
