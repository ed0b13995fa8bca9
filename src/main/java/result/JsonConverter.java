/*
 * Converts org.json values into DataItem records, turning every scalar into a string. Each
 * list-filling method first normalizes its source: an array is used as is, a single object is
 * wrapped in a one-element array, any other non-null value becomes an empty array, and null adds
 * nothing. fillFields flattens nested objects into the outer record under their own keys.
 * fillFieldsWithArrays also keeps arrays as their JSON text. Exceptions stop filling silently, so
 * items already added stay in the target.
 */
package result;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConverter {
    
    public static boolean matchesPattern(String input) {
        // The pattern is compiled on every call, and matches() requires the whole input to fit,
        // not just part of it.
        return Pattern.compile(patient.StringDecoder.decode("", "")).matcher(input).matches();
    }

    /**
     * Each non-null element becomes one DataItem. Strings, integers, longs and doubles become its
     * value, so 1.5 becomes "1.5". A boolean picks one of two decoded texts by its value, and an
     * object has its keys copied through fillFields. Other element types, including nested arrays
     * and JSON null (JSONObject.NULL is not Java null), still add an item with nothing set.
     */
    public static void parseList(List<medical.DataItem> destination, Object sourceData) {
        try {
            JSONArray jsonArray = null;
            if (sourceData != null) {
                if (sourceData instanceof JSONArray) jsonArray = (JSONArray) sourceData;
                else if (sourceData instanceof JSONObject) {
                    jsonArray = new JSONArray();
                    jsonArray.put(sourceData);
                } else jsonArray = new JSONArray();
            }
            
            if (jsonArray != null) {
                int arrayLength = jsonArray.length();
                for (int i = 0; i < arrayLength; i++) {
                    Object item = jsonArray.opt(i);
                    if (item != null) {
                        medical.DataItem newEntity = new medical.DataItem();
                        if (item instanceof String) newEntity.setValue((String) item);
                        else if (item instanceof Integer) newEntity.setValue(String.valueOf(item));
                        else if (item instanceof Long) newEntity.setValue(String.valueOf(item));
                        else if (item instanceof Boolean) newEntity.setValue(patient.StringDecoder.decode((Boolean) item ? "" : "", (Boolean) item ? "" : ""));
                        else if (item instanceof Double) newEntity.setValue(String.valueOf(item));
                        else if (item instanceof JSONObject) fillFields(newEntity, (JSONObject) item);
                        
                        destination.add(newEntity);
                    }
                }
            }
        } catch (Exception e) {  }
    }

    /**
     * Fields are flattened without a prefix: {"a":1,"b":{"c":2}} gives fields a="1" and c="2".
     * Inner keys therefore share one namespace with outer keys. Array values are skipped here.
     */
    public static void fillFields(medical.DataItem entity, JSONObject json) {
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = json.opt(key);
            if (value instanceof String) entity.putField(key, (String) value);
            else if (value instanceof Integer) entity.putField(key, String.valueOf(value));
            else if (value instanceof Long) entity.putField(key, String.valueOf(value));
            else if (value instanceof Boolean) entity.putField(key, patient.StringDecoder.decode((Boolean) value ? "" : "", (Boolean) value ? "" : ""));
            else if (value instanceof Double) entity.putField(key, String.valueOf(value));
            else if (value instanceof JSONObject) fillFields(entity, (JSONObject) value);
        }
    }

    /**
     * Only object elements get fields; scalar elements still add an empty DataItem. Top-level
     * objects go through fillFieldsWithArrays, so their arrays are kept.
     */
    public static void fillObjects(comprehensive.DataItemList container, Object source) {
        try {
            JSONArray array = null;
            if (source != null) {
                if (source instanceof JSONArray) array = (JSONArray) source;
                else if (source instanceof JSONObject) {
                    array = new JSONArray();
                    array.put(source);
                } else array = new JSONArray();
            }
            
            if (array != null) {
                int len = array.length();
                for (int i = 0; i < len; i++) {
                    Object currentItem = array.opt(i);
                    if (currentItem != null) {
                        medical.DataItem entity = new medical.DataItem();
                        if (currentItem instanceof JSONObject) fillFieldsWithArrays(entity, (JSONObject) currentItem);
                        container.addItem(entity);
                    }
                }
            }
        } catch (Exception e) {  }
    }

    /**
     * Works like fillFields, but keeps arrays as JSON text, so [1,2] is stored as "[1,2]". Nested
     * objects are passed to fillFields, so arrays inside them are dropped.
     */
    public static void fillFieldsWithArrays(medical.DataItem entity, JSONObject json) {
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object val = json.opt(key);
            if (val instanceof String) entity.putField(key, (String) val);
            else if (val instanceof Integer) entity.putField(key, String.valueOf(val));
            else if (val instanceof Long) entity.putField(key, String.valueOf(val));
            else if (val instanceof Boolean) entity.putField(key, patient.StringDecoder.decode((Boolean) val ? "" : "", (Boolean) val ? "" : ""));
            else if (val instanceof Double) entity.putField(key, String.valueOf(val));
            else if (val instanceof JSONObject) fillFields(entity, (JSONObject) val);
            else if (val instanceof JSONArray) entity.putField(key, val.toString());
        }
    }

    /**
     * Uses the same element rules as parseList but adds to a DataItemList through addItem.
     */
    public static void fillFromArray(comprehensive.DataItemList container, Object source) {
        try {
            JSONArray arr = null;
            if (source != null) {
                if (source instanceof JSONArray) arr = (JSONArray) source;
                else if (source instanceof JSONObject) {
                    arr = new JSONArray();
                    arr.put(source);
                } else arr = new JSONArray();
            }
            
            if (arr != null) {
                int count = arr.length();
                for (int j = 0; j < count; j++) {
                    Object obj = arr.opt(j);
                    if (obj != null) {
                        medical.DataItem e = new medical.DataItem();
                        if (obj instanceof String) e.setValue((String) obj);
                        else if (obj instanceof Integer) e.setValue(String.valueOf(obj));
                        else if (obj instanceof Long) e.setValue(String.valueOf(obj));
                        else if (obj instanceof Boolean) e.setValue(patient.StringDecoder.decode((Boolean) obj ? "" : "", (Boolean) obj ? "" : ""));
                        else if (obj instanceof Double) e.setValue(String.valueOf(obj));
                        else if (obj instanceof JSONObject) fillFields(e, (JSONObject) obj);
                        
                        container.addItem(e);
                    }
                }
            }
        } catch (Exception e) {  }
    }
    
    /**
     * Null and empty text return false; otherwise the text must start and end with either of two
     * decoded delimiter pairs.
     */
    public static boolean isWrapped(String text) {
        if (text == null || text.length() < 1) return false;
        if (text.startsWith(patient.StringDecoder.decode("", "")) && text.endsWith(patient.StringDecoder.decode("", ""))) return true;
        return text.startsWith(patient.StringDecoder.decode("", "")) && text.endsWith(patient.StringDecoder.decode("", ""));
    }
}
