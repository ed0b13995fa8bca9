/*
 * Binder interface with a single dispatch method that sends a PushMessage together with a
 * PushCallback.
 */
package search;

import android.os.IInterface;
import android.os.RemoteException;

public interface PushInvoker extends IInterface
{
    public abstract void dispatch(PushMessage pushMessage, PushCallback pushCallback)
            throws RemoteException;
}
