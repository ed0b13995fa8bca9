/*
 * Returns the watch list by calling OptionalManager.getSavedList, so each call yields a new list
 * built from the cache.
 */
package spread;

import java.util.List;

/** 自选列表（{@link OptionalManager}）在自选编辑页所用的名字下 */
public class OptionalStore {

    public static final OptionalStore instance = new OptionalStore();

    public static OptionalStore getInstance() {
        return instance;
    }

    public List<medical.Record> getList() {
        return OptionalManager.getInstance().getSavedList();
    }
}
