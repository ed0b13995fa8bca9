/*
 * Handles a broadcast that invalidates one ProviderClient cache entry. A mode extra decides
 * whether this app is targeted. An entry name extra is then matched against four StringDecoder
 * keys to pick the entry, which is expired so that the next ProviderClient.resolveEntry call
 * queries the provider again. An unknown mode, a non-matching package or an unmatched name leaves
 * the cache untouched.
 */
package yesterday;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import patient.StringDecoder;

public final class ConfigReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (context == null || intent == null)
        {
            return;
        }

        String key = StringDecoder.decode("", "");
        // A missing mode extra reads as 0, which targets every app.
        int mode = intent.getIntExtra(key, 0);

        ProviderClient.log(StringDecoder.decode("", "") + mode);

        // mode 0 targets every app, 1 a single package, 2 a list of packages
        boolean allowed;
        if (mode == 1)
        {
            // A missing package extra is null, and TextUtils.equals returns false for null against
            // a non-null package name.
            allowed = TextUtils.equals(intent.getStringExtra(StringDecoder.decode("", "")), context.getPackageName());
        }
        else if (mode == 2)
        {
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra(StringDecoder.decode("", ""));
            if (stringArrayListExtra != null)
            {
                allowed = stringArrayListExtra.contains(context.getPackageName());
            }
            else
            {
                allowed = false;
            }
        }
        else if (mode == 0)
        {
            allowed = true;
        }
        else
        {
            allowed = false;
        }
        if (allowed)
        {
            String entryKey = intent.getStringExtra(StringDecoder.decode("", ""));
            ProviderClient instance = ProviderClient.getInstance();
            CacheEntry entry = null;
            // Names are compared in this order and the first match wins; equals is called on the
            // constant, so a null entryKey simply falls through to the null check below.
            if (StringDecoder.decode("", "").equals(entryKey))
            {
                entry = instance.secondaryEntry;
            }
            else if (StringDecoder.decode("", "").equals(entryKey))
            {
                entry = instance.tertiaryEntry;
            }
            else if (StringDecoder.decode("", "").equals(entryKey))
            {
                entry = instance.quaternaryEntry;
            }
            else if (StringDecoder.decode("", "").equals(entryKey))
            {
                entry = instance.primaryEntry;
            }
            if (entry == null)
            {
                return;
            }
            // Only the expiry is reset; value and type stay, but isValid now returns false.
            entry.expire();

        }
    }
}
