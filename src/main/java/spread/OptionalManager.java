/*
 * Reads and writes the watch list in the cache: getSavedList wraps quirinus's records as Record
 * objects in a new ArrayList, and save hands the given items' records to nous.
 */
package spread;

import java.util.ArrayList;
import java.util.List;

import medical.PropertyBag;
import medical.Record;

/** 产品缓存（{@link JetSelf}）的自选部分在自选编辑页所用的名字下：记录与缓存共用键值。 */
public class OptionalManager {

    public static final OptionalManager instance = new OptionalManager();

    public static OptionalManager getInstance() {
        return instance;
    }

    /** 自选产品，按自选的顺序 */
    public List<Record> getSavedList() {
        return Views.list(JetSelf.chopinesque().quirinus(), new ArrayList<Record>(), Record::new);
    }

    /** 按给出的顺序记下自选；isAdd 为真时一并保存 */
    public void save(List<? extends PropertyBag> list, boolean isAdd) {
        // Accepts a list of any PropertyBag subtype; Views.records turns it into one records
        // object for nous.
        JetSelf.chopinesque().nous(Views.records(list), isAdd);
    }

    public String getName(PropertyBag item) {
        return JetSelf.chopinesque().inebriate(Views.record(item));
    }
}
