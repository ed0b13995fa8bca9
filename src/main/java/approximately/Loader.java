/*
 * Loads native libraries with System.loadLibrary, recording successes in a static set so repeats
 * return true at once; failures are logged and return false, so the caller can continue.
 */
package approximately;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * 本地库的加载：每个库只加载一次，加载失败时记下，不中断启动。
 */
public class Loader {

    public static final Set<String> loaded = new HashSet<>();

    /** 预先加载应用的本地库 */
    public void prepare(Context context) {
        load(context, patient.JetSelf.ventrodorsal("", ""), null);
    }

    public boolean load(Context context, String library, String version) {
        // Holding the set's lock makes check, load and add one step across threads.
        synchronized (loaded) {
            if (loaded.contains(library)) {
                return true;
            }
            try {
                System.loadLibrary(library);
                loaded.add(library);
                return true;
            } catch (Throwable e) {
                production.AppLog.error(patient.JetSelf.ventrodorsal("", "") + library + " " + e);
                return false;
            }
        }
    }
}
