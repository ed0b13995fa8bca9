/*
 * Copies each object of a JSON array into a new HomeMenu with JetSelf.imprudent and appends it to
 * the list.
 */
package result;

import org.json.JSONArray;
import org.json.JSONObject;

/** json 数组填入首页快捷入口的列表，每个对象一项 */
public class ListDeserializer {

    public static void fillFromJson(java.util.List<medical.HomeMenu> list, JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // The array must not be null; entries that are not objects are skipped.
            if (object != null) {
                medical.HomeMenu menu = new medical.HomeMenu();
                JetSelf.imprudent(menu, object);
                list.add(menu);
            }
        }
    }
}
