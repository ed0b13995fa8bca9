// Stand-in for the receiver that the app's native record engine (NativeBridge, a JNI library that
// can't be had) calls back into. With no engine behind it, nothing calls it.
package jalvefen.steal.oiliness.lurch;

public class NativeCallback {

    public static NativeCallback instance;

    public static synchronized NativeCallback instance() {
        if (instance == null) {
            instance = new NativeCallback();
        }
        return instance;
    }
}
