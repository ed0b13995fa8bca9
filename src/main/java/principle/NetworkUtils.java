/*
 * Holds six string keys, decoded once when the class loads, and checks whether the device has a
 * connected active network.
 */
package principle;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static final String KEY_1 = patient.StringCipher.decode("", "");
    public static final String KEY_2 = patient.StringCipher.decode("", "");
    public static final String KEY_3 = patient.StringCipher.decode("", "");
    public static final String KEY_4 = patient.StringCipher.decode("", "");
    public static final String KEY_5 = patient.StringCipher.decode("", "");
    public static final String KEY_6 = patient.StringCipher.decode("", "");

    public static boolean isNetworkConnected(final Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(patient.StringCipher.decode("", ""));
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Returns false both when there is no active network and when one exists but is not
        // connected.
        return (networkInfo != null && networkInfo.isConnected());
    }
}
