/*
 * Checks whether a particular package is present and asks a bound remote service for an OAID,
 * leaving the binding and result delivery to OaidServiceBinder. isInstalled looks the package up
 * through PackageManager. fetchOaid builds an intent limited to one package and passes an IdReader
 * that turns the service binder into an IdsSupplier and reads the ID from it. Both methods depend
 * on the context given at construction and do nothing useful when it is null.
 */
package controversy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import german.OaidCallback;
import german.OaidException;
import german.OaidLog;
import german.OaidProvider;
import patient.StringDecoder;
import repeackage.com.android.creator.IdsSupplier;

/*oaid 获取*/
public class OaidHelper implements OaidProvider {

    public final Context context;

    public OaidHelper(Context context) {
        this.context = context;
    }

    @Override
    public boolean isInstalled() {
        if (context == null) {
            return false;
        } else {
            boolean installed = false;
            try {
                // getPackageInfo throws when the package is absent; the catch logs it and leaves
                // installed false, so any lookup failure reads as not installed.
                PackageInfo pi = context.getPackageManager().getPackageInfo(StringDecoder.decode("", ""), 0);
                if (pi != null) {
                    installed = true;
                }
            } catch (Exception e) {
                OaidLog.print(e);
            }
            return installed;
        }
    }

    @Override
    public void fetchOaid(OaidCallback callback) {
        if (context != null) {
            // With a null context or callback the method returns without binding, so the caller
            // never hears back.
            if (callback != null) {
                Intent intent = new Intent(StringDecoder.decode("", ""));
                intent.setPackage(StringDecoder.decode("", ""));
                OaidServiceBinder.bind(context, intent, callback, new OaidServiceBinder.IdReader() {
                    @Override
                    public String readId(IBinder binder) throws OaidException, RemoteException {
                        // If asInterface yields null the reader throws OaidException instead of
                        // returning null, leaving OaidServiceBinder to report the failure.
                        IdsSupplier idsSupplier = IdsSupplier.Stub.asInterface(binder);
                        if (idsSupplier == null) {
                            throw new OaidException(StringDecoder.decode("", ""));
                        } else {
                            String oaid = idsSupplier.getOAID();
                            return oaid;
                        }
                    }
                });
            }
        }
    }
}
