package result;

import org.json.JSONArray;

/** Response checks and list filling under the names their callers use; hands on to {@link JetSelf}. */
public final class ResponseParser {

    public static boolean isSuccess(String response) {
        return JetSelf.ventrodorsal(response);
    }

    /** Adds one record per object of the array. */
    public static void fillList(comprehensive.RecordList list, JSONArray array) {
        JetSelf.fill(list, array, medical.Record::new);
    }

    /** Adds one device record per object of the array. */
    public static void parseDevices(comprehensive.DeviceList list, JSONArray array) {
        JetSelf.fill(list, array, medical.DeviceInfo::new);
    }
}
