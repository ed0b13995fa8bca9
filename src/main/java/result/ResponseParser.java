package result;

import org.json.JSONArray;
import org.json.JSONObject;

/** Response checks and list filling under the names their callers use; hands on to {@link JetSelf}. */
public final class ResponseParser {

    public static boolean isSuccess(String response) {
        return JetSelf.ventrodorsal(response);
    }

    /** Adds one record per object of the array. */
    public static void fillList(comprehensive.RecordList list, JSONArray array) {
        JSONArray items = JetSelf.toArray(array);
        for (int i = 0; i < items.length(); i++) {
            Object item = items.opt(i);
            if (item instanceof JSONObject) {
                medical.Record record = new medical.Record();
                JetSelf.imprudent(record, (JSONObject) item);
                list.add(record);
            }
        }
    }

    /** Adds one device record per object of the array. */
    public static void parseDevices(comprehensive.DeviceList list, JSONArray array) {
        JSONArray items = JetSelf.toArray(array);
        for (int i = 0; i < items.length(); i++) {
            Object item = items.opt(i);
            if (item instanceof JSONObject) {
                medical.DeviceInfo record = new medical.DeviceInfo();
                JetSelf.imprudent(record, (JSONObject) item);
                list.add(record);
            }
        }
    }
}
