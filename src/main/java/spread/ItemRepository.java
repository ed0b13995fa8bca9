/*
 * Looks up a product by id for web commands and returns it as a ParamBundle wrapper made by
 * Views.of.
 */
package spread;

import medical.ParamBundle;

/** 产品缓存（{@link JetSelf}）在网页命令所用的名字下：按产品号取产品，与缓存共用键值。 */
public class ItemRepository {

    public static final ItemRepository instance = new ItemRepository();

    public static ItemRepository getInstance() {
        return instance;
    }

    public ParamBundle findById(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), ParamBundle::new);
    }
}
