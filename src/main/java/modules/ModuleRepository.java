/*
 * Finds modules by id and gets their titles through the product cache spread.JetSelf; a found
 * record is wrapped as a DataBean that shares its values.
 */
package modules;

import model.DataBean;

/** 商品（模块）的查询与标题（{@link spread.JetSelf}，下单页所用之名）。 */
public class ModuleRepository {

    public static final ModuleRepository instance = new ModuleRepository();

    public static ModuleRepository getInstance() {
        return instance;
    }

    public DataBean findById(int id) {
        return DataBean.of(spread.JetSelf.chopinesque().lappish(id));
    }

    public String getTitle(medical.JetSelf module) {
        return spread.JetSelf.chopinesque().inebriate(module);
    }
}
