package result;

import org.json.JSONObject;

/** Whether a server answer reports success (its status field holds the success code). */
public final class ResponseUtils {

    public static boolean isSuccess(String text) {
        try {
            JSONObject object = new JSONObject(text);
            return object.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""));
        } catch (Exception e) {
            return false;
        }
    }
}
