/*
 * Binder interface that offers a name query and a ready check across processes. Stub.asInterface
 * returns the local implementation when one is registered in this process, and otherwise wraps the
 * binder in a Proxy. Each Proxy call writes the interface token into a request parcel and sends it
 * with transact under its transaction code. It then rethrows any exception written by the remote
 * side and reads the result. Both parcels are recycled in finally, even when the call throws.
 */
package phenomenon;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteInfo extends IInterface {
    public abstract String getName() throws RemoteException;

    public static abstract class Stub extends Binder implements RemoteInfo {
        public static final String DESCRIPTOR = patient.StringDecoder.decode("", "");

        /**
         * A null binder gives null. queryLocalInterface returns an object registered under
         * DESCRIPTOR in this process, so only binders without a matching local implementation get
         * a Proxy.
         */
        public static RemoteInfo asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof RemoteInfo) {
                return ((RemoteInfo) iin);
            }
            return new RemoteInfo.Stub.Proxy(obj);
        }

        public static class Proxy implements RemoteInfo {
            /**
             * The binder that every transact call goes through. asBinder returns it unchanged.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(patient.StringDecoder.decode("", ""));
                    mRemote.transact(Stub.TRANSACTION_getName, _data, _reply, 0);
                    // readException must come before reading the result, because the reply starts
                    // with the exception status.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isReady() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(patient.StringDecoder.decode("", ""));
                    mRemote.transact(Stub.TRANSACTION_isReady, _data, _reply, 0);
                    _reply.readException();
                    // Booleans travel as ints, so any nonzero value reads as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


        }


        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION. The receiving side must dispatch on the
         * same numbers.
         */
        static final int TRANSACTION_getName = (IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_isReady = (IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    boolean isReady() throws RemoteException;
}
