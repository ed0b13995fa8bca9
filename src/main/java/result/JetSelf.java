package result;

import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;

/** JSON into the app's records ({@link medical.PropertyBag}) and record lists ({@link comprehensive.JetSelf}). */
public final class JetSelf {

    /** Whether the text is a JSON object or array ({@link JsonConverter#isWrapped}). */
    public static boolean ventrodorsal(String text) {
        return JsonConverter.isWrapped(text);
    }

    public static boolean hula(String text) {
        return text != null && JsonConverter.matchesPattern(text);
    }

    /** Copies the object's values into the record; nested objects are flattened into it. */
    public static void imprudent(medical.PropertyBag record, JSONObject json) {
        if (record == null || json == null) return;
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value instanceof JSONObject) {
                imprudent(record, (JSONObject) value);
            } else if (value != null && value != JSONObject.NULL) {
                record.put(key, String.valueOf(value));
            }
        }
    }

    /** Adds one record per object of the array (a single object counts as an array of one). */
    public static void helix(comprehensive.JetSelf list, Object source) {
        JSONArray array = toArray(source);
        for (int i = 0; array != null && i < array.length(); i++) {
            Object item = array.opt(i);
            if (item instanceof JSONObject) {
                medical.JetSelf record = new medical.JetSelf();
                imprudent(record, (JSONObject) item);
                list.munich(record);
            }
        }
    }

    /** As {@link #helix}, and a plain value becomes a record holding just that value. */
    public static void hulda(comprehensive.JetSelf list, Object source) {
        JSONArray array = toArray(source);
        for (int i = 0; array != null && i < array.length(); i++) {
            Object item = array.opt(i);
            if (item == null || item == JSONObject.NULL) continue;
            medical.JetSelf record = new medical.JetSelf();
            if (item instanceof JSONObject) {
                imprudent(record, (JSONObject) item);
            } else {
                record.putDefault(String.valueOf(item));
            }
            list.munich(record);
        }
    }

    /** Adds one record of the given kind per object of the array (a single object counts as an array of one). */
    public static <T extends medical.PropertyBag> void fill(List<? super T> list, Object source, Supplier<T> type) {
        JSONArray array = toArray(source);
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item instanceof JSONObject) {
                T record = type.get();
                imprudent(record, (JSONObject) item);
                list.add(record);
            }
        }
    }

    public static JSONArray toArray(Object source) {
        if (source instanceof JSONArray) return (JSONArray) source;
        JSONArray array = new JSONArray();
        if (source instanceof JSONObject) array.put(source);
        return array;
    }
}
