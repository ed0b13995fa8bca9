/*
 * Disposable that runs its Runnable on the first dispose only.
 */
package pursue;

public final class RunnableDisposable extends ReferenceDisposable<Runnable> {
    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void onDispose(Runnable runnable) {
        runnable.run();
    }

    @Override
    public String toString() {
        // After dispose, get returns null, so the text shows null in place of the runnable.
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
