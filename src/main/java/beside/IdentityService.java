/*
 * Defines a Binder IPC interface with two calls: one returns a string id, the other sends a
 * boolean flag and gets a boolean back. Stub.asInterface hands back an in-process implementation
 * when the binder holds one, and otherwise wraps the binder in a Proxy. The Proxy writes each call
 * into a request Parcel, sends it with transaction code 1 or 2 and reads the reply. When transact
 * returns false and Proxy.sDefaultImpl has been set, the call goes to that fallback instead.
 */
package beside;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdentityService extends IInterface {
    public String getId() throws RemoteException;

    public boolean updateFlag(boolean isOpen) throws RemoteException;


    public static abstract class Stub extends Binder implements IdentityService {
        /**
         * Key that asInterface passes to queryLocalInterface to look for an implementation living
         * in the same process.
         */
        public static final String DESCRIPTOR = patient.StringCipher.decrypt("",
                "");

        public Stub() {
        }

        /**
         * A null binder gives null. A local object of the right type is returned as is, so its
         * calls skip marshalling. Anything else gets a new Proxy on every call.
         */
        public static IdentityService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                return (IdentityService) ((iInterface == null || !(iInterface instanceof IdentityService)) ? new Proxy(binder) : iInterface);
            }
        }

        /**
         * Returns the shared fallback, which stays null until something assigns
         * Proxy.sDefaultImpl; each Proxy call consults it only when transact returns false.
         */
        public static IdentityService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }



        public static class Proxy implements IdentityService {
            public static IdentityService sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String getId() throws RemoteException {
                // One parcel carries the request and one the reply; the finally block recycles
                // both even when transact throws RemoteException.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(patient.StringCipher.decrypt("",
                            ""));
                    // Code 1 selects getId, and flag 0 makes a blocking call that waits for the
                    // reply; on a false result with a fallback set, the reply parcel is never
                    // read.
                    if (!this.mRemote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getId();
                    }
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // string is read.
                    obtain2.readException();
                    return obtain2.readString();

                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }

            }

            @Override
            public boolean updateFlag(boolean z) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(patient.StringCipher.decrypt("",
                            ""));
                    boolean z2 = true;
                    // The boolean travels as an int, 1 or 0; the reply is decoded the other way,
                    // where 0 gives false and any other int gives true.
                    obtain.writeInt(z ? 1 : 0);
                    if (!this.mRemote.transact(2, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().updateFlag(z);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() == 0) {
                        z2 = false;
                    }
                    return z2;

                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

}
