/*
 * Lazily creates a single SQLiteOpenHelper subclass and hands out its writable database wrapped as
 * count.JetSelf. getHelper builds the Helper under lock on first use. It places the file in the
 * no-backup directory when that is requested and supported, and applies the stored
 * write-ahead-logging setting. Helper forwards each open-helper lifecycle event (configure,
 * create, upgrade, downgrade, open, corruption) to the worker callback. Every event receives the
 * one cached wrapper, which is kept in a one-element array shared with the corruption handler. An
 * upgrade or downgrade during open makes openWritable close and reopen, so onOpen reaches the
 * callback only on a clean open.
 */
package count;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;

public class PrimaryPan implements worker.NuclearGreatest {
    public final Context context;
    public final String databaseName;
    public final boolean noBackup;
    public final worker.NuclearGreatest.JetSelf callback;
    /**
     * Guards openHelper and writeAheadLogging so concurrent first calls cannot build two helpers.
     */
    public final Object lock;

    public Helper openHelper;
    /**
     * Kept even before a helper exists, so the helper created later by getHelper picks it up.
     */
    public boolean writeAheadLogging;

    public PrimaryPan(Context context, String databaseName, worker.NuclearGreatest.JetSelf callback, boolean noBackup) {
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.noBackup = noBackup;
        this.lock = new Object();
    }

    public final Helper getHelper() {
        synchronized (lock) {
            if (openHelper == null) {
                // A one-element array, because the corruption handler is built inside the super()
                // call, where it cannot reach the Helper's fields; sharing the array lets the
                // handler and the helper see the same cached wrapper.
                final count.JetSelf databaseCallback[] = new count.JetSelf[1];
                // getNoBackupFilesDir needs API 23, and a null name means an in-memory database
                // with no file, so both cases fall back to the plain name.
                if (Build.VERSION.SDK_INT >= 23 && databaseName != null && noBackup) {
                    File dir = context.getNoBackupFilesDir();
                    File path = new File(dir, databaseName);
                    openHelper = new Helper(context, path.getAbsolutePath(), databaseCallback, callback);
                } else {
                    openHelper = new Helper(context, databaseName, databaseCallback, callback);
                }
                openHelper.setWriteAheadLoggingEnabled(writeAheadLogging);
            }
            return openHelper;
        }
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        synchronized (lock) {
            if (openHelper != null) {
                openHelper.setWriteAheadLoggingEnabled(enabled);
            }
            // Stored in both cases, so a helper made later by getHelper starts with the latest
            // value.
            writeAheadLogging = enabled;
        }
    }

    @Override
    public void close() {
        // Goes through getHelper, so closing before any open first creates a helper and then
        // closes it.
        getHelper().close();
    }

    @Override
    public String getDatabaseName() {
        return databaseName;
    }

    @Override
    public worker.SqlDatabase laparotome() {
        return getHelper().openWritable();
    }

    public static class Helper extends SQLiteOpenHelper {
        public final worker.NuclearGreatest.JetSelf callback;
        public final count.JetSelf[] holder;

        public boolean migrating;

        public Helper(final Context context, final String name, final count.JetSelf holder[], final worker.NuclearGreatest.JetSelf callback) {
            // The callback's ventrodorsal is used as the schema version; the null factory gives
            // default cursors.
            super(context, name, null, callback.ventrodorsal, new DatabaseErrorHandler() {
                @Override public void onCorruption(SQLiteDatabase database) {
                    // No Helper instance is reachable here, so the static wrapHolder is used on
                    // the shared array.
                    callback.munich(wrapHolder(holder, database));
                }
            });
            this.callback = callback;
            this.holder = holder;
        }

        public synchronized worker.SqlDatabase openWritable() {
            // Reset before each open so that only an upgrade or downgrade during this call
            // triggers the reopen.
            migrating = false;
            SQLiteDatabase database = getWritableDatabase();
            // An upgrade or downgrade ran while opening, so open again.
            if (migrating) {
                close();
                // The second open finds the version already updated, so migrating normally stays
                // false and the recursion ends after one retry; close also clears the cached
                // wrapper first.
                return openWritable();
            }
            return wrap(database);
        }

        @Override
        public synchronized void close() {
            super.close();
            // Dropping the wrapper makes the next open build a fresh one, not reuse a wrapper of a
            // closed database.
            holder[0] = null;
        }

        public count.JetSelf wrap(SQLiteDatabase database) {
            return wrapHolder(holder, database);
        }

        // Reuses the cached wrapper as long as it wraps the same database.
        public static count.JetSelf wrapHolder(count.JetSelf holder[], SQLiteDatabase database) {
            count.JetSelf wrapped = holder[0];
            // For example, holder[0] wraps database A and A is still passed: A is returned. After
            // a reopen yields database B, wraps(B) is false, so a new wrapper replaces it.
            if (wrapped == null || !wrapped.wraps(database)) {
                holder[0] = new count.JetSelf(database);
            }
            return holder[0];
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            callback.hula(wrap(db));
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.hulda(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            migrating = true;
            callback.lanital(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            migrating = true;
            callback.imprudent(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            // Skipped during a migrating open because openWritable will reopen at once, and onOpen
            // fires on that second open.
            if (!migrating) callback.helix(wrap(db));
        }
    }
}
