/*
 * Gives static access to ProviderClient without a caller-held context. resolveValue returns the
 * secondary entry's value through ProviderClient.resolveEntry using the application context.
 * isAvailable obtains a Context by invoking a static method found by reflection, then asks
 * checkInstalled without forcing a recheck.
 */
package yesterday;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

import patient.StringDecoder;

public class ContextLocator
{
    /**
     * Cached after the first successful lookup; if the lookup throws, it stays null and the next
     * call retries.
     */
    public static Method contextMethod;
    public static final String TAG = StringDecoder.decode("", "");

    public static String resolveValue(Context context)
    {
        ProviderClient client = ProviderClient.getInstance();

        CacheEntry cacheEntry = client.secondaryEntry;

        return client.resolveEntry(context.getApplicationContext(), cacheEntry);
    }

    public static final boolean isAvailable()
    {

        Context context = null;
        try
        {
            // obtains a Context through a static method looked up by reflection
            if (null == contextMethod)
            {
                contextMethod = Class.forName(StringDecoder.decode("", ""))
                        .getMethod(StringDecoder.decode("", ""));
                contextMethod.setAccessible(true);
            }
            // Invoked with a null receiver because the looked-up method is static.
            context = (Context) contextMethod.invoke(null);
        }
        catch (Exception ex)
        {
            Log.e(TAG, new StringBuilder(StringDecoder.decode("", "")).append(ex.toString()).toString());
        }
        // Any reflection failure or a null result returns false here, without reaching the
        // provider.
        if (context == null)
            return false;

        ProviderClient client = ProviderClient.getInstance();


        return client.checkInstalled(context, false);

    }

}
