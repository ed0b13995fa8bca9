/*
 * Static wrappers over Android Trace; pair each begin with an end on the same thread.
 */
package dry;

import android.os.Trace;

public final class TraceHelper {

    public static void end() {
        Trace.endSection();
    }

    public static void begin(String methodName) {
        Trace.beginSection(methodName);
    }
}
