/*
 * Turns a list of property bags into JSON array text by parsing each item's toJson output into an
 * object, in list order.
 */
package comprehensive;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 记录列表转成 json 数组的文本（每条记录一个对象），空列表为 "" */
public class ListSerializer {

    public static String toJsonString(List<? extends medical.PropertyBag> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        JSONArray array = new JSONArray();
        for (medical.PropertyBag item : list) {
            try {
                // An item whose text fails to parse is dropped, so the array can be shorter than
                // the list.
                array.put(new JSONObject(item.toJson()));
            } catch (Exception e) {
            }
        }
        return array.toString();
    }
}
