/*
 * Wraps each JSON object of an array into a JsonItem filled by result.JetSelf.imprudent and skips
 * elements that are not objects. A null array yields an empty list rather than null.
 */
package corporate;

import org.json.JSONArray;
import org.json.JSONObject;

/** json 数组转为记录列表，每个对象一条记录 */
public class JsonArrays {

    public static comprehensive.JsonList wrap(JSONArray array) {
        comprehensive.JsonList list = new comprehensive.JsonList();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                medical.JsonItem item = new medical.JsonItem();
                result.JetSelf.imprudent(item, object);
                list.add(item);
            }
        }
        return list;
    }
}
