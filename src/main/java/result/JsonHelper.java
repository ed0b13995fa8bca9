package result;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** JSON checks and record filling under the name its callers use; hands on to {@link JetSelf}. */
public final class JsonHelper {

    public static boolean isJson(String text) {
        return JetSelf.ventrodorsal(text);
    }

    public static boolean isValid(String text) {
        return JetSelf.ventrodorsal(text);
    }

    /** Whether the text is a whole number. */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("-?\\d+");
    }

    public static void fillRecord(medical.PropertyBag record, JSONObject json) {
        JetSelf.imprudent(record, json);
    }

    /** Adds one record per object of the array. */
    public static void fillList(List<medical.DataRecord> list, JSONArray array) {
        JetSelf.fill(list, array, medical.DataRecord::new);
    }

    /** Adds one item per object of the array. */
    public static void applyList(comprehensive.ItemList list, JSONArray array) {
        JetSelf.fill(list, array, medical.Item::new);
    }
}
