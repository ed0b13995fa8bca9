/*
 * Keeps an ordered list of record ids as strings, with an integer set alongside, persisted through
 * RecordStore as one joined string and checked against the items held by RecordManager.
 * getInstance builds the single instance and then calls refresh on every call. refresh reloads ids
 * from the store once RecordManager reports ready, seeds them from CodeUtils.ids when the store
 * has none, and drops ids with no live item. add and remove keep the id list, the store and a
 * state field on the matching RecordManager item in step, and page serves slices of the surviving
 * items.
 */
package sophisticated;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecordCache {

    /**
     * Volatile for the double-checked locking in getInstance; reset clears it so the next
     * getInstance builds a new cache.
     */
    public static volatile RecordCache instance;

    /**
     * Stays true until refresh completes a load; reset sets it back so a later refresh reloads.
     */
    public boolean dirty = true;

    /**
     * Ids added by add go to index 0, so those appear newest first.
     */
    public CopyOnWriteArrayList<String> keys;

    /**
     * Integer copies of the ids, filled by load, add and refresh.
     */
    public HashSet<Integer> idSet;

    public static RecordCache getInstance() {
        if (instance == null) {
            synchronized (RecordCache.class) {
                if (instance == null) {
                    instance = new RecordCache();
                    instance.init();
                }
            }
        }
        // Runs on every call, not only on creation, so repeated getInstance calls retry the store
        // load until RecordManager is ready.
        instance.refresh();
        return instance;
    }

    /**
     * 移除特定记录的缓存
     */
    public void remove(medical.RecordItem record) {
        // Writes state 0 on the item, drops the id from the set, then removes only the first
        // matching key; the store is told to remove the id only when a key matched.
        updateState(0, record.getInt(patient.StringDecoder.decode("", "")));
        idSet.remove(record.getInt(patient.StringDecoder.decode("", "")));
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if (key.equals("" + record.getInt(patient.StringDecoder.decode("", "")))) {
                keys.remove(i);
                wealth.RecordStore.getInstance().removeId(record.getInt(patient.StringDecoder.decode("", "")));
                break;
            }
        }
    }

    /**
     * 缓存为空时用预设的 id 补充缓存并保存
     */
    public void load() {
        // Runs only when no keys are held; for ids 3 and 7 it adds "3" and "7" to keys, 3 and 7 to
        // idSet, and saves both joined by the decoded separator.
        if (keys.size() < 1) {
            // Copying gives the loop a fixed snapshot of CodeUtils.ids.
            List<Integer> alarmIds = new ArrayList<>(so.CodeUtils.ids);
            int size = alarmIds.size();
            if (size > 0) {
                String str = "";
                for (int i = 0; i < size; i++) {
                    String key = alarmIds.get(i).toString();
                    keys.add(key);
                    idSet.add(Integer.valueOf(key));
                    if ("".equals(str)) {
                        str = key;
                    } else {
                        str += patient.StringDecoder.decode("", "") + key;
                    }
                }
                wealth.RecordStore.getInstance().saveIds(str);
            }
        }
    }

    public final void init() {
        // Must run before most other methods, which use keys and idSet without creating them;
        // getInstance calls it right after construction.
        keys = new CopyOnWriteArrayList<String>();
        idSet = new HashSet<>();
    }

    public void add(medical.RecordItem record) {
        // Update state
        updateState(1, record.getInt(patient.StringDecoder.decode("", "")));
        // Add key
        if (!keys.contains("" + record.getInt(patient.StringDecoder.decode("", "")))) {
            keys.add(0, "" + record.getInt(patient.StringDecoder.decode("", "")));
            wealth.RecordStore.getInstance().addId(record.getInt(patient.StringDecoder.decode("", "")));
            idSet.add(record.getInt(patient.StringDecoder.decode("", "")));
        }
    }

    /**
     * @param isOpenAll 是否展示所有信息
     */
    public comprehensive.RecordList page(int page, boolean isOpenAll) {
        // The page size is parsed from a stored string; a non-numeric value throws
        // NumberFormatException.
        int pageSize = Integer.valueOf(wealth.RecordStore.getInstance().getValue(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", "")));
        // Pages are 1-based: page 2 with size 10 gives start 10 and end 20, while page 0 gives
        // start -10, clamped to 0 below.
        int start = (page - 1) * pageSize;
        int end = start + pageSize;
        // Also prunes stale keys before slicing.
        comprehensive.RecordList records = validRecords();
        if (start < 0) {
            start = 0;
        }
        // Without isOpenAll only the first record of the page is returned.
        if (!isOpenAll) {
            end = start + 1;
        }
        // With 15 valid records page 2 yields indices 10 to 14; a start past the end leaves end
        // below start, so the result is empty.
        if (end > records.size()) {
            end = records.size();
        }
        comprehensive.RecordList recordList = new comprehensive.RecordList();
        for (int i = start; i < end; i++) {
            recordList.add(records.get(i));
        }
        return recordList;
    }

    public int size() {
        // Zero after reset, when keys is null; keys not yet pruned by validRecords are counted.
        return keys != null ? keys.size() : 0;
    }

    public void reset() {
        // Afterwards most methods on this object would hit null collections, so callers need a
        // fresh cache from getInstance.
        if (instance != null) {
            instance = null;
        }
        if (keys != null) {
            keys.clear();
            keys = null;
        }
        if (idSet != null) {
            idSet.clear();
            idSet = null;
        }
        dirty = true;
    }

    public final void refresh() {
        // Skipped unless dirty and RecordManager reports ready; both collections are rebuilt from
        // the store, and each stored id is parsed with Integer.valueOf.
        if (dirty && spread.RecordManager.getInstance().isReady(patient.StringDecoder.decode("", ""))) {
            keys.clear();
            idSet.clear();
            keys.addAll(wealth.RecordStore.getInstance().getIds());
            int size = keys.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    String sr=keys.get(i);
                    int id=Integer.valueOf(sr);
                    idSet.add(id);
                }
            } else {
                // With nothing stored, load seeds the defaults and saves them.
                load();
            }
            // Called only for its pruning of ids without a live item; the returned list is
            // discarded.
            validRecords();
            dirty = false;
        }
    }

    /**
     * 返回缓存 key 对应的有效记录，并移除无效的 key
     */
    public comprehensive.RecordList validRecords() {
        // Keeps, in key order, items found in RecordManager's map whose id field is nonzero; a
        // missing item or a zero id marks the key for removal, done after the loop so indices stay
        // valid, and remove by value drops only the first equal key.
        ConcurrentHashMap<String, medical.RecordItem> stash = spread.RecordManager.getInstance().records;
        comprehensive.RecordList list = new comprehensive.RecordList();
        List<String> outs = new ArrayList<String>();
        try {
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                medical.RecordItem record = stash.get(key);
                if (record != null) {
                    int recordId = record.getInt(patient.StringDecoder.decode("", ""));
                    if (recordId != 0) {
                        list.add(record);
                    } else {
                        outs.add(key);
                    }
                } else {
                    outs.add(key);
                }
            }
        } catch (Exception e) {
        }

        if (outs.size() > 0) {
            for (int i = 0; i < outs.size(); i++) {
                String key = outs.get(i);
                keys.remove(key);
            }
        }
        return list;
    }

    public void updateFlags() {
        // Sets a flag field to 1 on each RecordManager item whose id, as text, some key contains,
        // and 0 otherwise; nothing happens while keys is null or empty.
        if (keys != null && keys.size() >= 1) {
            Set<String> set;
            ConcurrentHashMap<String, medical.RecordItem> cache;
            cache = spread.RecordManager.getInstance().records;
            set = cache.keySet();
            for (String key : set) {
                medical.RecordItem record = cache.get(key);
                if (record == null) {
                    continue;
                }
                boolean b = false;
                for (int i = 0; i < keys.size(); i++) {
                    int id = record.getInt(patient.StringDecoder.decode("", ""));
                    if (keys.get(i).contains("" + id)) {
                        b = true;
                        break;
                    }
                }
                if (b) {
                    record.putInt(patient.StringDecoder.decode("", ""), 1);
                } else {
                    record.putInt(patient.StringDecoder.decode("", ""), 0);
                }
            }
        }
    }

    public final void updateState(int state, int refId) {
        ConcurrentHashMap<String, medical.RecordItem> cache = spread.RecordManager.getInstance().records;
        // Skipped when the map is null or holds no item under the id's string form.
        if (cache != null && cache.containsKey("" + refId)) {
            cache.get("" + refId).putInt(patient.StringDecoder.decode("", ""), state);
        }
    }

    public void setAll(comprehensive.RecordList records) {
        // Replaces keys with the given records' ids in list order and overwrites the stored ids
        // with them joined as one string.
        keys = new CopyOnWriteArrayList<String>();
        String str = "";
        for (int i = 0; i < records.size(); i++) {
            keys.add("" + records.get(i).getInt(patient.StringDecoder.decode("", "")));
            String key = keys.get(i);
            if ("".equals(str)) {
                str = key;
            } else {
                str += patient.StringDecoder.decode("", "") + key;
            }
        }
        wealth.RecordStore.getInstance().saveIds(str);
    }
}
