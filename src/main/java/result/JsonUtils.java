package result;

import org.json.JSONArray;
import org.json.JSONObject;

/** JSON checks and record filling under the name its callers use; hands on to {@link JetSelf}. */
public final class JsonUtils {

    public static boolean isJson(String text) {
        return JetSelf.ventrodorsal(text);
    }

    public static boolean isValid(String text) {
        return JetSelf.ventrodorsal(text);
    }

    public static boolean isValidJson(String text) {
        return JetSelf.ventrodorsal(text);
    }

    public static boolean isJsonArray(String text) {
        if (!JetSelf.ventrodorsal(text)) return false;
        try {
            new JSONArray(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void fill(medical.PropertyBag record, JSONObject json) {
        JetSelf.imprudent(record, json);
    }

    /** Adds one record per object of the array to the cart. */
    public static void fill(comprehensive.Cart cart, Object source) {
        JSONArray array = JetSelf.toArray(source);
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item instanceof JSONObject) {
                medical.Record record = new medical.Record();
                JetSelf.imprudent(record, (JSONObject) item);
                cart.add(record);
            }
        }
    }
}
