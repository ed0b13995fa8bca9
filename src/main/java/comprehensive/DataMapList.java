/*
 * Parses a JSONArray into DataMap entries, one per object element, in array order.
 */
package comprehensive;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** 配置条目列表：每条为一个 {@link medical.DataMap} */
public class DataMapList extends ArrayList<medical.DataMap> {

    /** 由数组中的各个对象建立条目；不是数组时为空列表 */
    public static DataMapList of(Object source) {
        DataMapList list = new DataMapList();
        // Any source that is not a JSONArray, null included, gives an empty list.
        if (source instanceof JSONArray) {
            JSONArray array = (JSONArray) source;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Elements that are not JSON objects are skipped, so the list can be shorter than
                // the array.
                if (item != null) {
                    medical.DataMap entry = new medical.DataMap();
                    entry.json = item.toString();
                    // Each entry receives the object's JSON text, then parse runs on it before it
                    // is added.
                    entry.parse();
                    list.add(entry);
                }
            }
        }
        return list;
    }
}
