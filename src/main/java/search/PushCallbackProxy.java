/*
 * Wraps a remote IBinder as a PushCallback; asBinder returns that same binder, which
 * PushInvokeProxy writes into its outgoing parcel.
 */
package search;

import android.os.IBinder;

public final class PushCallbackProxy implements PushCallback {


    public IBinder remote;

    public PushCallbackProxy(IBinder iBinder) {
        remote = iBinder;
    }

    @Override
    public void call(PushMessage pushMessage) {

    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public static PushCallback defaultImpl;
}
