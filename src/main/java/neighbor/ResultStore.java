/*
 * Builds a ResultList of ad items from a reply. load parses the JSON and hands its data array to
 * fill, which adds one ResultItem per object element. Any exception while parsing or filling is
 * caught, so the items added so far are kept.
 */
package neighbor;

import org.json.JSONArray;
import org.json.JSONObject;

/** 弹窗广告接口的返回（同 {@link NoticeParser}）：数据数组里每个对象一条广告；不是 json 时为空表。 */
public class ResultStore {

    /** 解析按广告位 type 取回的广告 */
    public static comprehensive.ResultList load(String json, int type) {
        comprehensive.ResultList list = new comprehensive.ResultList();
        try {
            JSONObject object = new JSONObject(json);
            fill(list, object.optJSONArray(patient.Decoder.decode("", "")));
        } catch (Exception e) {
            // 返回不是 json
        }
        // Text that is not JSON returns an empty list instead of throwing.
        return list;
    }

    /** 数组里每个对象加为一条 */
    public static void fill(comprehensive.ResultList list, JSONArray array) {
        // A missing key reaches fill as null and adds nothing.
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            medical.ResultItem item = new medical.ResultItem();
            result.JsonUtil.parseItem(item, object);
            list.add(item);
        }
    }
}
