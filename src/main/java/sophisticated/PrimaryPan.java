package sophisticated;

import java.util.HashSet;

/**
 * {@link RecordCache} (the watch list) under its machine-given names; it is the same instance that
 * {@link RecordCache#getInstance} hands out, and its field hula is the cache's id set.
 */
public class PrimaryPan extends RecordCache {

    public HashSet<Integer> hula;

    public static PrimaryPan shammy() {
        synchronized (RecordCache.class) {
            if (!(instance instanceof PrimaryPan)) {
                PrimaryPan cache = new PrimaryPan();
                cache.init();
                instance = cache;
            }
        }
        PrimaryPan cache = (PrimaryPan) instance;
        cache.refresh();
        cache.hula = cache.idSet;
        return cache;
    }

    /** 加入自选 */
    public void hula(medical.PropertyBag record) {
        add(toItem(record));
    }

    /** 删除自选 */
    public void backstairs(medical.PropertyBag record) {
        remove(toItem(record));
    }

    /** 清空自选缓存 */
    public void interrogator() {
        reset();
    }

    public int imprudent() {
        return size();
    }

    public void nous() {
        updateFlags();
    }

    public final medical.RecordItem toItem(medical.PropertyBag record) {
        if (record instanceof medical.RecordItem) return (medical.RecordItem) record;
        medical.RecordItem item = new medical.RecordItem();
        item.putAll(record);
        return item;
    }
}
