package medical;

import org.json.JSONObject;

import java.util.Iterator;

/** The key-value record ({@link PropertyBag}) under the name some callers use. */
public class ResultJson extends PropertyBag {
    /** the result's JSON text, read into the values by {@link #parse()} */
    public String json;

    public ResultJson() {
    }

    public ResultJson(String json) {
        this.json = json;
    }

    /** Puts the fields of the JSON text in to the values; without a text the values stay as they are. */
    public void parse() {
        if (json == null || json.length() < 1) return;
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, obj.optString(key));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("result JSON could not be read", e);
        }
    }
}
