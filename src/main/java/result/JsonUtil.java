package result;

import org.json.JSONObject;

/** JSON checks and record filling under the name its callers use; hands on to {@link JetSelf}. */
public final class JsonUtil {

    public static boolean isJson(String text) {
        return JetSelf.ventrodorsal(text);
    }

    public static boolean isValid(String text) {
        return JetSelf.ventrodorsal(text);
    }

    public static void fillMap(medical.PropertyBag record, JSONObject json) {
        JetSelf.imprudent(record, json);
    }

    public static void parseItem(medical.PropertyBag record, JSONObject json) {
        JetSelf.imprudent(record, json);
    }

    /** Adds one record per object of the array. */
    public static void fillList(comprehensive.ValueList list, Object source) {
        JetSelf.fill(list, source, medical.ValueMap::new);
    }
}
