/*
 * Reads string values from a content provider that must belong to a system app. Each result is
 * cached in one of four CacheEntry objects, and the provider's availability is cached in a
 * VersionCache. resolveEntry returns a still-valid cached value; otherwise, once
 * checkInstalled(true) passes, fetchFromProvider queries the provider with the entry key and
 * stores the value, expiry and code that readResult extracts. checkInstalled reuses the cached
 * flag unless forced, and queries again only when no flag exists or the provider package's version
 * name has changed. A result code other than 1000 registers ConfigReceiver once, so that
 * broadcasts can expire entries.
 */
package yesterday;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import patient.StringDecoder;

public class ProviderClient
{
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed object.
     */
    public static volatile ProviderClient instance;
    /**
     * Gates every log call; with it false, log does nothing.
     */
    public static boolean debug = false;

    /**
     * Set once by registerReceiver and never cleared, so later calls skip registration.
     */
    public BroadcastReceiver receiver;

    public CacheEntry primaryEntry = new CacheEntry(StringDecoder.decode("", ""));
    public CacheEntry secondaryEntry = new CacheEntry(StringDecoder.decode("", ""));
    public CacheEntry tertiaryEntry = new CacheEntry(StringDecoder.decode("", ""));
    public CacheEntry quaternaryEntry = new CacheEntry(StringDecoder.decode("", ""));

    public VersionCache versionCache = new VersionCache();

    public final boolean checkInstalled(Context context, boolean forceRecheck) {
        // Unforced calls return the cached flag as soon as one exists, without touching the
        // package manager.
        if (this.versionCache.hasFlag() && !forceRecheck) {
            return this.versionCache.getFlag();
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        String providerPackage = getProviderPackage(packageManager, StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(providerPackage)) {
            return false;
        }
        String versionName = getVersionName(packageManager, providerPackage);
        // Example: a flag cached for version "2.0" and a current version "2.1" fails
        // matchesVersion, so the provider is queried and the new flag is stored; a null or empty
        // version name never matches, so it always queries.
        if (!this.versionCache.hasFlag() || !this.versionCache.matchesVersion(versionName)) {
            this.versionCache.setVersion(versionName);
            boolean queryInstalled = queryInstalled(context);
            log(StringDecoder.decode("", "") + queryInstalled);
            this.versionCache.setFlag(queryInstalled);
            return queryInstalled;
        }
        log(StringDecoder.decode("", "") + versionName);
        // Same version as cached: the stored flag is returned without a query, even when
        // forceRecheck is true.
        return this.versionCache.getFlag();
    }

    public static String getProviderPackage(PackageManager pm, String authority) {
        if (pm == null) {
            return null;
        }
        // resolveContentProvider returns null when no provider is registered under the authority.
        ProviderInfo providerInfo = pm.resolveContentProvider(authority, 0);
        if (providerInfo == null) {
            return null;
        }
        // only providers of system apps are accepted
        if ((providerInfo.applicationInfo.flags & 1) == 0) {
            return null;
        }
        return providerInfo.packageName;
    }

    public static String getVersionName(PackageManager pm, String packageName) {
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            log(StringDecoder.decode("", "") + e.getMessage());
        }
        // Returns null for a missing package or any exception, which matchesVersion treats as
        // never matching.
        return null;
    }

    public final String resolveEntry(Context context, CacheEntry entry) {
        if (entry == null) {
            log(StringDecoder.decode("", ""));
            return null;
        } else if (entry.isValid()) {
            return entry.value;
        } else {
            // An expired entry forces a full availability check first; if that fails, null is
            // returned and the stale value stays in the entry.
            if (checkInstalled(context, true)) {
                return fetchFromProvider(context, entry);
            }
            log(StringDecoder.decode("", ""));
            return null;
        }
    }

    public final String fetchFromProvider(Context context, CacheEntry entry) {
        log(StringDecoder.decode("", "") + entry.key);
        Uri parse = Uri.parse(StringDecoder.decode("", ""));
        Cursor cursor = null;
        String str = null;
        try {
            // The entry key is passed as the only selection argument, with no projection or
            // selection string.
            cursor = context.getContentResolver().query(parse, null, null, new String[]{entry.key}, null);
            if (cursor != null) {
                ProviderResult result = readResult(cursor);
                str = result.value;
                entry.setValue(str);
                entry.setExpiresAt(result.expiresAt);
                entry.setType(result.code);
                log(entry.key + StringDecoder.decode("", "") + entry.type);
                // Code 1000 is the normal case; any other code registers the receiver, and if the
                // cached flag says unavailable it forces a recheck whose result is only logged.
                if (result.code != 1000) {
                    registerReceiver(context);
                    if (!checkInstalled(context, false)) {
                        boolean checkInstalled = checkInstalled(context, true);
                        log(StringDecoder.decode("", "") + checkInstalled);
                    }
                }
            } else if (checkInstalled(context, false)) {
                boolean checkInstalled2 = checkInstalled(context, true);
                log(StringDecoder.decode("", "") + checkInstalled2);
            }

            if (cursor != null) {
                cursor.close();
            }
            return str;
        } catch (Exception e) {
            log(StringDecoder.decode("", "") + e.getMessage());
            if (cursor != null) {
                cursor.close();
            }

            return str;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    public static boolean queryInstalled(Context context) {
        Cursor cursor = null;
        log(StringDecoder.decode("", ""));
        Uri parse = Uri.parse(StringDecoder.decode("", ""));
        try {
            cursor = context.getContentResolver().query(parse, null, null, new String[]{StringDecoder.decode("", "")}, null);
            if (cursor == null) {
                return false;
            }
            ProviderResult readResult = readResult(cursor);
            // True when the code differs from 1000, or when the code is 1000 and the value equals
            // a fixed StringDecoder string.
            boolean z = 1000 != readResult.code || StringDecoder.decode("", "").equals(readResult.value);
            if (cursor != null) {
                cursor.close();
            }
            return z;
        } catch (Exception e) {
            log(StringDecoder.decode("", "") + e.getMessage());
            if (cursor != null) {
                cursor.close();
            }
            return false;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Synchronized with the null check so concurrent callers register at most one ConfigReceiver;
     * only senders holding the given permission can deliver to it.
     */
    public final synchronized void registerReceiver(Context context) {
        if (this.receiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode("", ""));
            this.receiver = new ConfigReceiver();
            context.registerReceiver(this.receiver, intentFilter, StringDecoder.decode("", ""), null);
        }
    }

    public static ProviderResult readResult(Cursor cursor) {
        // Defaults are a null value, code 0 and the constructor's one-day expiry, and each is kept
        // when the cursor lacks its column.
        ProviderResult providerResult = new ProviderResult(null, 0);
        if (cursor == null || cursor.isClosed()) {
            log(StringDecoder.decode("", ""));
        } else {
            // Only the first row is read.
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(StringDecoder.decode("", ""));
            if (columnIndex >= 0) {
                providerResult.value = cursor.getString(columnIndex);
            } else {
                log(StringDecoder.decode("", ""));
            }
            int columnIndex2 = cursor.getColumnIndex(StringDecoder.decode("", ""));
            if (columnIndex2 >= 0) {
                providerResult.code = cursor.getInt(columnIndex2);
            } else {
                log(StringDecoder.decode("", ""));
            }
            int columnIndex3 = cursor.getColumnIndex(StringDecoder.decode("", ""));
            if (columnIndex3 >= 0) {
                providerResult.expiresAt = cursor.getLong(columnIndex3);
            } else {
                log(StringDecoder.decode("", ""));
            }
        }
        return providerResult;
    }

    public static void log(String message) {
        if (debug) {
            Log.d(StringDecoder.decode("", ""), message);
        }
    }

    /**
     * Double-checked locking: the lock keeps two threads from each creating an instance, and the
     * outer check avoids locking once one exists.
     */
    public static final ProviderClient getInstance() {
        if (instance == null) {
            synchronized (ProviderClient.class) {
                if (instance == null) {
                    instance = new ProviderClient();
                }
            }
        }
        return instance;
    }

}
