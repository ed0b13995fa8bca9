/*
 * A singleton that forwards two flags and a per-id record lookup to the JetSelf cache, and packs
 * counterboy's positions into a Cart.
 */
package spread;

/** 产品与持仓缓存（{@link JetSelf}）在保证金计算所用的名字下：记录与缓存共用键值。 */
public class Store {

    public static final Store instance = new Store();

    public static Store getInstance() {
        return instance;
    }

    /** 以汇率产品折算显示 */
    public boolean useAlternateUnit() {
        return JetSelf.chopinesque().teleguide();
    }

    public boolean isEnabled() {
        return JetSelf.chopinesque().unlatch();
    }

    public medical.Record getRecord(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), medical.Record::new);
    }

    /** 该产品的持仓，描述里是各方向的合计 */
    public comprehensive.Cart getCart(int id) {
        comprehensive.JetSelf positions = JetSelf.chopinesque().counterboy(id);
        comprehensive.Cart cart = new comprehensive.Cart();
        // The header wraps the list's imprudent record, so it is null when imprudent is null.
        cart.header = Views.of(positions.imprudent, medical.Record::new);
        Views.list(positions, cart.entries, medical.Record::new);
        // total is read after filling, so it counts the records added; null records are skipped by
        // Views.list and are not counted.
        cart.total = cart.entries.size();
        return cart;
    }
}
