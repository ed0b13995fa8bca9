/*
 * Returns a Handler on the calling thread's Looper, or on the main Looper when the thread has
 * none.
 */
package military;

import android.os.Handler;
import android.os.Looper;

public class HandlerFactory {
    public static Handler create() {
        if (Looper.myLooper() == null) {
            return new Handler(Looper.getMainLooper());
        } else {
            return new Handler();
        }
    }
}
