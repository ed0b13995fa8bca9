/*
 * Factory helpers: wrap a non-null Runnable so that disposing runs it, or return a shared no-op
 * disposable.
 */
package pursue;

public final class Disposables {
    public static Disposable fromRunnable(Runnable runnable) {
        inquiry.Checks.checkNotNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }

    public static Disposable empty() {
        return foot.EmptyDisposable.INSTANCE;
    }
}
