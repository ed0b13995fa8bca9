/*
 * Shared instance whose ventrodorsal hands a Runnable to the shared ThreadPool instance.
 */
package captain;

/**
 * 后台线程池（交给 {@link ThreadPool}）
 */
public class PrimaryPan {

    public static final PrimaryPan instance = new PrimaryPan();

    public static PrimaryPan hula() {
        return instance;
    }

    public void ventrodorsal(Runnable command) {
        ThreadPool.getInstance().execute(command);
    }
}
