/*
 * A singleton that reads the watchlist from the JetSelf cache: getInstance refreshes symbols from
 * grenadier, and the two lookups work on the list quirinus returns.
 */
package spread;

import java.util.List;

import medical.MenuItem;
import medical.PropertyBag;

/** 产品缓存（{@link JetSelf}）的自选部分在菜单所用的名字下：记录与缓存共用键值。 */
public class WatchlistManager {

    public static final WatchlistManager instance = new WatchlistManager();

    /** 自选产品号，最近加入的在前 */
    public List<Integer> symbols;

    public static WatchlistManager getInstance() {
        instance.symbols = JetSelf.chopinesque().grenadier;
        return instance;
    }

    /** 第一个自选产品，没有时为 null */
    public MenuItem getFirstSymbol() {
        comprehensive.JetSelf list = JetSelf.chopinesque().quirinus();
        // lanital is checked before shammy(0), so an empty list gives null instead of reading
        // index 0.
        return list.lanital() > 0 ? Views.of(list.shammy(0), MenuItem::new) : null;
    }

    /** 产品在自选中的位置，不在时为 -1 */
    public int indexOf(PropertyBag item) {
        List<medical.JetSelf> records = JetSelf.chopinesque().quirinus().grenadier();
        for (int i = 0; i < records.size(); i++) {
            // Matches on equal values maps rather than identity, so a separate view with equal
            // contents is still found; a null item never matches and gives -1.
            if (item != null && records.get(i).values.equals(item.values)) {
                return i;
            }
        }
        return -1;
    }
}
