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

    /** Adds one record per object of the answer's data array. */
    public static void parse(comprehensive.RecordList list, Object response) {
        try {
            fillList(list, new org.json.JSONObject(response.toString()).optJSONArray(patient.JetSelf.ventrodorsal("", "")));
        } catch (org.json.JSONException e) {
        }
    }

    /** Adds one unpaid deposit per object of the answer's data array. */
    public static void parse(comprehensive.DepoList list, Object response) {
        try {
            JetSelf.fill(list, new org.json.JSONObject(response.toString()).optJSONArray(patient.JetSelf.ventrodorsal("", "")), medical.DepoItem::new);
        } catch (org.json.JSONException e) {
        }
    }

    /** Adds one device record per object of the array. */
    public static void parseDevices(comprehensive.DeviceList list, JSONArray array) {
        JetSelf.fill(list, array, medical.DeviceInfo::new);
    }
}
