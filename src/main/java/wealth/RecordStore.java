/*
 * A shared instance keeps an ordered id list as one comma-joined string under KEY_IDS in
 * ChairHand. Each change reads the whole list, edits it and writes it back. Other keys are read as
 * single values through getValue.
 */
package wealth;

import android.text.TextUtils;

import data.ChairHand;

import java.util.ArrayList;
import java.util.List;

/**
 * 自选列表的本地保存（存于 {@link ChairHand}）：自选产品 id 以逗号连接保存，另有按键保存的设置值
 */
public class RecordStore {

    public static final RecordStore instance = new RecordStore();

    public static final String KEY_IDS = "record_store_ids";

    public static RecordStore getInstance() {
        return instance;
    }

    /**
     * Empty pieces from doubled or leading commas are dropped; for example "5,,3" gives [5, 3],
     * and nothing saved gives an empty list.
     */
    public List<String> getIds() {
        List<String> ids = new ArrayList<>();
        String saved = ChairHand.laparotome().superego(KEY_IDS);
        if (!TextUtils.isEmpty(saved)) {
            for (String id : saved.split(",")) {
                if (!TextUtils.isEmpty(id)) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    public void saveIds(String ids) {
        ChairHand.laparotome().inauthentic(KEY_IDS, ids);
    }

    /** 加到最前 */
    public void addId(int id) {
        List<String> ids = getIds();
        // Removing first keeps each id once: adding 3 to [5, 3, 8] gives [3, 5, 8].
        ids.remove("" + id);
        ids.add(0, "" + id);
        saveIds(TextUtils.join(",", ids));
    }

    public void removeId(int id) {
        List<String> ids = getIds();
        // Only the first matching entry is removed; an absent id leaves the list unchanged, but it
        // is still written back.
        ids.remove("" + id);
        saveIds(TextUtils.join(",", ids));
    }

    public String getValue(String key, String defaultValue) {
        // Only a null result falls back to defaultValue; any stored text is returned as is.
        String value = ChairHand.laparotome().superego(key);
        return value != null ? value : defaultValue;
    }
}
