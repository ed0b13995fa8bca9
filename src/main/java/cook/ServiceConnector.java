/*
 * Binds to a remote RemoteInfo service by explicit class name and exposes its readiness and name
 * once connected. bind stores the context and callback, creates a ServiceConnection whose
 * onServiceConnected sets the service field and notifies the callback, then starts the bind.
 * checkReady and fetchName read through the service field, which stays null until the connection
 * arrives and is cleared on disconnect. Callers should wait for the callback before querying,
 * because earlier calls return false or null.
 */
package cook;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import patient.StringDecoder;
import phenomenon.RemoteInfo;

public class ServiceConnector {
    public static String TAG = StringDecoder.decode("", "");
    /**
     * Static, so it applies to every instance; while false, logDebug and logError print nothing.
     */
    public static boolean debug = false;
    public Context context = null;
    public ServiceConnection connection;
    public RemoteInfo service;
    public Callback callback = null;

    public interface Callback< T > {
        void onResult(T result, ServiceConnector connector);
    }

    /**
     * Returns 1 when bindService accepts the request and -1 otherwise. A 1 only means binding has
     * started: service is set later, in onServiceConnected. A null context throws
     * NullPointerException and leaves the fields unchanged.
     */
    public int bind(Context context, final Callback< String > callback) {
        if(context != null) {
            this.context = context;
            this.callback = callback;
            this.connection = new ServiceConnection() {
                @Override
                synchronized public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    service = RemoteInfo.Stub.asInterface(iBinder);
                    if(ServiceConnector.this.callback != null) {
                        // The callback field is read when the connection arrives, so replacing it
                        // after bind changes which callback is notified.
                        ServiceConnector.this.callback.onResult(StringDecoder.decode("", ""), ServiceConnector.this);
                    }
                    logDebug(StringDecoder.decode("", ""));
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    // Clearing the reference makes checkReady return false and fetchName return
                    // null until the service connects again.
                    service = null;
                    logDebug(StringDecoder.decode("", ""));
                }
            };
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if(this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
                logDebug(StringDecoder.decode("", ""));
                return  1;
            } else {
                logDebug(StringDecoder.decode("", ""));
                return -1;
            }
        } else {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
    }

    public boolean checkReady() {
        boolean ready = false;
        //check connection
        try {
            if(this.service != null) {
                logDebug(StringDecoder.decode("", ""));
                // A RemoteException from this call is caught below and reported as not ready.
                ready = service.isReady();
            }
        } catch (RemoteException e) {
            logError(StringDecoder.decode("", ""));
        }
        return ready;
    }

    public String fetchName() {
        String name = null;
        //check context
        if(this.context == null) {
            logError(StringDecoder.decode("", ""));
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }

        //check connection
        try {
            if(this.service != null) {
                name = this.service.getName();
            }
        } catch (RemoteException e) {
            logError(StringDecoder.decode("", ""));
            e.printStackTrace();
        }

        return name;
    }

    public final void logDebug(String msg) {
        if(debug) {
            Log.i(TAG, msg);
        }
    }

    public final void logError(String msg) {
        if(debug) {
            Log.e(TAG, msg);
        }
    }

}
