/*
 * Turns an event reply into an EventList. The text is parsed as a JSON object, its data array is
 * read, and each element that is a JSON object becomes one EventItem filled by JsonUtil.parseItem.
 */
package neighbor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 活动中心接口的返回（同 {@link ResultStore}）：数据数组里每个对象一条活动；不是 json 时抛出异常。 */
public class EventParser {

    /** 解析按活动类型 type 取回的活动 */
    public static comprehensive.EventList parse(String text, int type) throws JSONException {
        comprehensive.EventList list = new comprehensive.EventList();
        JSONArray array = new JSONObject(text).optJSONArray(patient.Texts.join("", ""));
        // A missing or non-array key gives a null array, so the list is returned empty; elements
        // that are not objects are skipped.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                medical.EventItem item = new medical.EventItem();
                result.JsonUtil.parseItem(item, object);
                list.add(item);
            }
        }
        return list;
    }
}
