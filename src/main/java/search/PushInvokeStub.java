/*
 * asInterface turns a binder into a PushInvoker. A null binder stays null, and an in-process
 * binder found by the descriptor yields its local object. Any other binder is wrapped in a
 * PushInvokeProxy.
 */
package search;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class PushInvokeStub extends Binder implements PushInvoker {

    public static PushInvoker asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("cn.asus.push.IAIDLInvoke");
        if (iInterface != null && iInterface instanceof PushInvoker) {
            return (PushInvoker) iInterface;
        }
        return new PushInvokeProxy(iBinder);
    }

    /**
     * The fallback is stored on PushInvokeProxy, not here.
     */
    public static PushInvoker getDefaultImpl() {
        return PushInvokeProxy.defaultImpl;
    }
}
