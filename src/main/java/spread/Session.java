/*
 * A singleton whose getInstance refreshes accountInfo from the cache's hula record before
 * returning; pageName forwards to laparotome.
 */
package spread;

import medical.MenuItem;

/** 当前账户缓存（{@link JetSelf}）在“我的”页所用的名字下：账户记录与缓存共用键值。 */
public class Session {

    public static final Session instance = new Session();

    public MenuItem accountInfo;

    public static Session getInstance() {
        // accountInfo becomes null when hula is null, since Views.of returns null for a null
        // record.
        instance.accountInfo = Views.of(JetSelf.chopinesque().hula, MenuItem::new);
        return instance;
    }

    /** 本页要看的产品（{@link JetSelf#laparotome}） */
    public java.util.ArrayList<Integer> pageName(int id) {
        return JetSelf.chopinesque().laparotome(id);
    }
}
