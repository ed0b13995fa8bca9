/*
 * Parses a notice reply as a JSON object and wraps its data array with JsonArrays.wrap; text that
 * is not JSON throws JSONException.
 */
package neighbor;

import org.json.JSONException;
import org.json.JSONObject;

/** 快讯通知接口的返回：数据数组里每个对象一条通知记录。 */
public class NoticeParser {

    /** 解析按通知位 type 取回的通知；不是 json 时抛出异常。 */
    public static comprehensive.JsonList parse(String text, int type) throws JSONException {
        JSONObject json = new JSONObject(text);
        return corporate.JsonArrays.wrap(json.optJSONArray(patient.Texts.join("", "")));
    }
}
