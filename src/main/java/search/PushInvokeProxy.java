/*
 * Client-side proxy that packs a dispatch call into a Parcel and sends it over the wrapped binder
 * as transaction code 2 with the one-way flag, so no reply parcel is used. The order is interface
 * token, presence flag, message fields, then callback binder, and the receiving side must read
 * them in that order. If transact returns false and a default implementation exists, the call is
 * passed to it instead.
 */
package search;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PushInvokeProxy
        implements PushInvoker
{
    public IBinder remote;

    public PushInvokeProxy(IBinder iBinder)
    {
        remote = iBinder;
    }

    public final IBinder asBinder()
    {
        return remote;
    }

    public final void dispatch(PushMessage pushMessage, PushCallback pushCallback)
            throws RemoteException
    {
        Parcel obtain;
        obtain = Parcel.obtain();
        try
        {
            obtain.writeInterfaceToken("cn.asus.push.IAIDLInvoke");

            // The 1 or 0 marker tells the reader whether message fields follow; a null callback is
            // written as a null binder.
            if(pushMessage != null)
            {
                obtain.writeInt(1);
                pushMessage.writeToParcel(obtain, 0);
            } else
            {
                obtain.writeInt(0);
            }
            IBinder iBinder = null;
            if (pushCallback != null) {
                iBinder = pushCallback.asBinder();
            }
            obtain.writeStrongBinder(iBinder);
            if (remote.transact(2, obtain, null, 1) || PushInvokeStub.getDefaultImpl() == null) {
                return;
            }
            PushInvokeStub.getDefaultImpl().dispatch(pushMessage, pushCallback);
        } finally
        {
            obtain.recycle();
        }
    }

    public static PushInvoker defaultImpl;
}
