/*
 * Defines a Binder interface with one call, translate, which takes three strings and returns a
 * string. Stub.asInterface returns the local implementation when the binder is in this process.
 * Otherwise it wraps the binder in Proxy, which marshals each call into a Parcel transaction.
 */
package distribution;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface {

    String translate(String origin, String then_char, String default_char) throws RemoteException;

    abstract class Stub extends Binder implements RemoteService {

        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // The local lookup only succeeds within the same process, and it skips Parcel
            // marshalling.
            IInterface iInterface = binder.queryLocalInterface(patient.StringDecoder.decode("", ""));
            if (iInterface != null) {
                if (iInterface instanceof RemoteService) {
                    return (RemoteService) iInterface;
                }
            }
            return new RemoteService.Stub.Proxy(binder);
        }

        public static class Proxy implements RemoteService {

            public IBinder remote;

            public Proxy(IBinder remoteBinder) {
                this.remote = remoteBinder;
            }

            public String translate(String origin, String then_char, String default_char) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String nuk = patient.StringDecoder.decode("", "");
                String result;
                try {
                    // The arguments are written as origin, then_char, default_char after the
                    // token, and the receiving side must read them in this order.
                    data.writeInterfaceToken(nuk);
                    data.writeString(origin);
                    data.writeString(then_char);
                    data.writeString(default_char);
                    // transaction code 1
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result string is read.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }

}
