/*
 * Records in the shared offer.ConfigState fields whether the remote service is installed. getFlag
 * and getToken throw a RuntimeException until init has run. getToken queries that service through
 * the same singleton client, using the application context.
 */
package get;

import android.content.Context;

import offer.RemoteServiceClient;

public class ConfigHelper {
    public static void init(Context context) {
        offer.ConfigState.flag =
                RemoteServiceClient.Holder.INSTANCE.isServiceInstalled(context.getApplicationContext());
        // Set only after flag is stored, so the readers below never see the marker without the
        // value.
        offer.ConfigState.initialized = true;
    }

    public static boolean getFlag() {
        if (offer.ConfigState.initialized) {
            return offer.ConfigState.flag;
        }
        throw new RuntimeException(patient.StringDecoder.decode("", ""));
    }

    public static String getToken(Context context) {
        if (offer.ConfigState.initialized) {
            return RemoteServiceClient.Holder.INSTANCE.query(context.getApplicationContext(), patient.StringDecoder.decode("", ""));
        }
        throw new RuntimeException(patient.StringDecoder.decode("", ""));
    }
}
