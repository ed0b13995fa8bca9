/*
 * Wraps one named SharedPreferences file as a process-wide singleton for storing and reading
 * string values. getInstance must run with a Context before put or get, because preferences stays
 * null until then.
 */
package translate;

import android.content.Context;
import android.content.SharedPreferences;

import com.networkbench.com.google.gson.Gson;

public class PrefsHelper {

    public final static String PREFS_NAME =  patient.StringDecoder.decode("", "");
    public final static String KEY_FIRST = patient.StringDecoder.decode("", "");
    public final static String KEY_SECOND = patient.StringDecoder.decode("", "");
    public static PrefsHelper instance = new PrefsHelper();

    public Gson gson;
    public SharedPreferences preferences;

    public PrefsHelper() {
        gson = new Gson();
        preferences = null;
    }

    /**
     * The instance exists from class load; the first call binds preferences, and later calls
     * ignore their Context.
     */
    public static PrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsHelper();
        }

        if (instance.preferences == null) {
            instance.initPreferences(context);
        }

        return instance;
    }

    public SharedPreferences initPreferences(Context context){
        preferences = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);

        return preferences;
    }

    public void put (String key, String obj){
         // apply updates the in-memory values at once and writes to disk asynchronously.
         preferences.edit().putString(key,obj).apply();

    }

    public String get(String key){
        // A missing key yields an empty string.
        return preferences.getString(key,"");
    }

}
