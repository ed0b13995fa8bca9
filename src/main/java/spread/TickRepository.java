/*
 * A singleton that wraps the lappish record for an id as TickData sharing its values, or returns
 * null when there is none.
 */
package spread;

import medical.TickData;

/** 产品行情缓存（{@link JetSelf}）在图表页所用的名字下 */
public class TickRepository {

    public static final TickRepository instance = new TickRepository();

    public static TickRepository getInstance() {
        return instance;
    }

    public TickData getTick(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), TickData::new);
    }
}
