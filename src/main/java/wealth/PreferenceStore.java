/*
 * Wraps one private SharedPreferences file and a single cached editor behind a shared instance,
 * and keeps an id list as one delimited string under LIST_KEY. getInstance binds the instance to
 * the application context on first use. The list methods read preferences directly, so they rely
 * on init having run. addId appends with a separator, removeId deletes the id's text and tidies
 * one separator, and getIdList splits the string back. Every write uses apply, so it is
 * asynchronous.
 */
package wealth;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Store the data in the preferences.<br>
 * The store can save the data and load from other activities.
 */
public class PreferenceStore {


    /**
     * Define the key to store ids.
     */
    public static final String LIST_KEY = patient.StringDecoder.decode("", "");

    public static final String KEY_SECOND = patient.StringDecoder.decode("", "");

    public static final String KEY_THIRD = patient.StringDecoder.decode("", "");

    public static final String KEY_FOURTH = patient.StringDecoder.decode("", "");

    public static String PREFS_NAME = patient.StringDecoder.decode("", "");

    /**
     * Created eagerly, so the null check in getInstance only matters if the field is cleared.
     */
    public static PreferenceStore instance = new PreferenceStore();

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }

        // Binding happens whenever preferences is still null, on any getInstance call.
        if (instance.preferences == null) {
            Context context = advantage.AppContext.get();
            instance.init(context);
        }

        return instance;
    }

    public SharedPreferences init(Context context) {
        // MODE_PRIVATE limits the file to this app; the one editor is reused for all writes.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();

        return preferences;
    }

    /**
     * Write the local id list String to the preference file.
     *
     * @param etfIDString id list String
     */
    public void setIdList(String etfIDString) {
        // The write is dropped if init has not run.
        if (editor != null) {
            editor.putString(LIST_KEY, etfIDString);

            editor.apply();
        }
    }

    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);

            save();
        }
    }

    public Boolean getBoolean(String key, boolean defValue) {
        if (preferences != null) {
            return preferences.getBoolean(key, defValue);
        } else {
            // When not bound, false is returned rather than defValue.
            return false;
        }
    }

    /**
     * Remove the id from local list.
     *
     * @param id id to be removed.
     */
    public void removeId(int id) {
        String etfIDString = preferences.getString(LIST_KEY, null);

        if (etfIDString != null) {
            String remaining = etfIDString;
            // An empty stored string is left as it is and nothing is written.
            if (!"".equals(etfIDString)) {
                if (etfIDString.contains("" + id)) {
                    remaining = etfIDString.replace("" + id, "");
                }

                // Only one leftover separator is handled: at the start, else at the end, else an
                // inner occurrence is replaced.
                if (remaining.startsWith(patient.StringDecoder.decode("", ""))) {
                    remaining = remaining.substring(1);
                } else if (remaining.endsWith(patient.StringDecoder.decode("", ""))) {
                    remaining = remaining.substring(0, remaining.length() - 1);
                } else if (remaining.contains(patient.StringDecoder.decode("", ""))) {
                    remaining = remaining.replace(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                }
                if (editor != null) {
                    editor.putString(LIST_KEY, remaining);

                    editor.apply();
                }
            }
        }
    }

    /**
     * Add ID to local list.
     *
     * @param id id to be added.
     */
    public void addId(int id) {
        String etfIDString = preferences.getString(LIST_KEY, null);

        // A missing or empty list starts with the bare id, for example "7" for id 7; otherwise the
        // separator and id are appended. Duplicates are not checked.
        if (etfIDString != null && !"".equals(etfIDString)) {
            etfIDString += patient.StringDecoder.decode("", "") + id;
        } else {
            etfIDString = "" + id;
        }

        if (editor != null) {
            editor.putString(LIST_KEY, etfIDString);

            editor.apply();
        }
    }

    /**
     * Return the ids in the local list.
     *
     * @return List of ids.
     */
    public ArrayList<String> getIdList() {
        String etfIDString = preferences.getString(LIST_KEY, null);

        String[] idArray = null;

        // A missing or empty string leaves idArray null; what toList returns for null is up to
        // that helper.
        if (etfIDString != null && !"".equals(etfIDString)) {
            idArray = etfIDString.split(patient.StringDecoder.decode("", ""));
        }

        return send.ListUtils.toList(idArray);
    }


    public void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);

            save();
        }
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Save the data to preferences.
     */
    public void save() {
        // Asynchronous write; editor must be non-null, which putBoolean and putString check before
        // calling.
        editor.apply();
    }

}
