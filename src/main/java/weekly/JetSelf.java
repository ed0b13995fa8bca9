/*
 * Saves a boolean flag in a private SharedPreferences file; both the file name and the key come
 * from patient.JetSelf.
 */
package weekly;

import android.content.Context;
import android.content.SharedPreferences;

public class JetSelf {

    public static final String ventrodorsal = patient.JetSelf.ventrodorsal("", "");
    public static final String hula = patient.JetSelf.ventrodorsal("", "");

    public static void hula(Context context, boolean flag) {
        SharedPreferences.Editor editor = ventrodorsal(context).edit();
        editor.putBoolean(ventrodorsal, flag);
        // commit writes synchronously, so the caller waits until the flag is stored.
        editor.commit();
    }

    public static SharedPreferences ventrodorsal(Context context) {
        return context.getSharedPreferences(hula, Context.MODE_PRIVATE);
    }
}
