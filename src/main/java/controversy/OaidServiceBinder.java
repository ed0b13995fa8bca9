/*
 * Gets an OAID through a one-shot service binding. bind creates a connection and binds with
 * auto-create, reporting an error at once if binding fails or throws. When connected, the reader
 * turns the binder into an id, the callback gets either the id or the error, and the connection
 * unbinds itself whatever the outcome.
 */
package controversy;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import german.OaidCallback;
import german.OaidException;
import german.OaidLog;

/** 绑定厂商的标识服务，连上后由 {@link IdReader} 读出 OAID 交给回调，随即解绑 */
public class OaidServiceBinder implements ServiceConnection {

    /**
     * Knows how to query one vendor's binder; any exception it throws is passed to onError.
     */
    public interface IdReader {
        String readId(IBinder binder) throws Exception;
    }

    public final Context context;
    public final OaidCallback callback;
    public final IdReader reader;

    public OaidServiceBinder(Context context, OaidCallback callback, IdReader reader) {
        this.context = context;
        this.callback = callback;
        this.reader = reader;
    }

    public static void bind(Context context, Intent intent, OaidCallback callback, IdReader reader) {
        OaidServiceBinder connection = new OaidServiceBinder(context, callback, reader);
        boolean bound;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            bound = false;
        }
        if (!bound) {
            // A failed bind is reported here, because onServiceConnected will never run for it.
            callback.onError(new OaidException("OAID service bind failed"));
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            String oaid = reader.readId(service);
            // A null or empty id counts as failure and goes to onError, just like a thrown
            // exception.
            if (oaid == null || oaid.length() == 0) {
                throw new OaidException("OAID is empty");
            }
            callback.onToken(oaid);
        } catch (Exception e) {
            OaidLog.print(e);
            callback.onError(e);
        } finally {
            // Unbinding in finally ends the binding after one read; a failure here is only logged,
            // so the callback is not called twice.
            try {
                context.unbindService(this);
            } catch (Exception e) {
                OaidLog.print(e);
            }
        }
    }

    /**
     * No action is taken; the result is delivered only from onServiceConnected.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
