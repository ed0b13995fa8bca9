/*
 * Chains a process-wide uncaught-exception handler in front of the previous default one. On every
 * call, install records the given activity's simple class name, and that name prefixes the logged
 * stack trace.
 */
package corner;

import android.app.Activity;
import android.app.Application;

/**
 * 未捕获异常:记下日志后交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static CrashHandler instance;
    public final Thread.UncaughtExceptionHandler previous;
    public final Application application;
    public String lastPage = "";

    public CrashHandler(Application application, Thread.UncaughtExceptionHandler previous) {
        this.application = application;
        this.previous = previous;
    }

    public static synchronized void install(Application application, Activity activity) {
        // Only the first call captures the prior default handler. Repeated installs therefore do
        // not wrap the handler around itself.
        if (instance == null) {
            instance = new CrashHandler(application, Thread.getDefaultUncaughtExceptionHandler());
            Thread.setDefaultUncaughtExceptionHandler(instance);
        }
        if (activity != null) {
            instance.lastPage = activity.getClass().getSimpleName();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        production.AppLog.error(lastPage + ": " + android.util.Log.getStackTraceString(e));
        // This is null when no default handler existed before install, and the exception then
        // stops after logging.
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
