/*
 * Reports whether the app may post notifications, and opens the system screen for this app's
 * notification settings, building the intent's action and extras according to the API level.
 */
package sudden;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public class NotificationSettings {
    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
    public static void openSettings(Context context) {
        Intent intent = new Intent();

        // From API 26 (O), one action is used with only the package name; older versions get a
        // different action plus the package name and the app's uid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(patient.StringCodec.decode("", ""));
            intent.putExtra(patient.StringCodec.decode("", ""), context.getPackageName());
        } else {
            intent.setAction(patient.StringCodec.decode("", ""));
            intent.putExtra(patient.StringCodec.decode("", ""), context.getPackageName());
            intent.putExtra(patient.StringCodec.decode("", ""), context.getApplicationInfo().uid);
        }

        // FLAG_ACTIVITY_NEW_TASK lets this start an activity from a Context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
