/*
 * Keeps the news ids a user has read, per type and column, as one comma-joined string in ChairHand
 * storage under the key from keyOf. save reads that list, appends an id and trims the oldest, read
 * splits the string back, and load keeps only the ids that parse as integers.
 */
package recover;

import android.text.TextUtils;

import data.ChairHand;

import java.util.ArrayList;

/**
 * 已读记录：按类型与栏目保存已读的资讯 id（存于 {@link ChairHand}）
 */
public class ReadRecord {

    public static final ReadRecord instance = new ReadRecord();

    /** 每个栏目最多保存的已读条数 */
    public static final int MAX_COUNT = 500;

    public static ReadRecord getInstance() {
        return instance;
    }

    /**
     * Example: type 3 with column "a1" gives read_record_3_a1, and a null column becomes "null" in
     * the key.
     */
    public final String keyOf(int type, String columnId) {
        return "read_record_" + type + "_" + columnId;
    }

    /** 记下一条已读 */
    public synchronized void save(int type, String columnId, String id) {
        // Empty ids are ignored, so the joined string never gains empty entries.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        ArrayList<String> ids = read(type, columnId);
        // A repeated id keeps its first position and is not moved to the end.
        if (ids.contains(id)) {
            return;
        }
        ids.add(id);
        // The oldest ids sit at the front, so with 500 stored, saving one more drops index 0.
        while (ids.size() > MAX_COUNT) {
            ids.remove(0);
        }
        ChairHand.laparotome().inauthentic(keyOf(type, columnId), TextUtils.join(",", ids));
    }

    /** 读出已读的 id 放入 into */
    public synchronized void load(int type, String columnId, ArrayList<Integer> into) {
        for (String id : read(type, columnId)) {
            try {
                // Ids that are not numbers are dropped silently.
                into.add(Integer.valueOf(id));
            } catch (NumberFormatException e) {
            }
        }
    }

    public final ArrayList<String> read(int type, String columnId) {
        ArrayList<String> ids = new ArrayList<>();
        String saved = ChairHand.laparotome().superego(keyOf(type, columnId));
        if (!TextUtils.isEmpty(saved)) {
            for (String id : saved.split(",")) {
                ids.add(id);
            }
        }
        return ids;
    }
}
