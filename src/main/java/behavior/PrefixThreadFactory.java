/*
 * Creates daemon threads named prefix-n at a fixed priority. The count comes from the inherited
 * atomic counter, so numbering starts at 1 and stays unique when threads call concurrently.
 */
package behavior;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class PrefixThreadFactory extends AtomicLong implements ThreadFactory {

    public final String prefix;

    public final int priority;

    public final boolean useCustomThread;

    public PrefixThreadFactory(String prefix) {
        this(prefix, Thread.NORM_PRIORITY, false);
    }

    public PrefixThreadFactory(String prefix, int priority) {
        this(prefix, priority, false);
    }

    public PrefixThreadFactory(String prefix, int priority, boolean useCustomThread) {
        this.prefix = prefix;
        this.priority = priority;
        this.useCustomThread = useCustomThread;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Example: prefix "io" yields io-1 for the first thread and io-2 for the second.
        String name = prefix + '-' + incrementAndGet();
        Thread t;
        // useCustomThread only swaps in NamedThread; naming, priority and the daemon setting are
        // the same either way.
        if (useCustomThread) {
        	t = new NamedThread(r, name);
        } else {
        	t = new Thread(r, name);
        }
        t.setPriority(priority);
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + prefix + "]";
    }

    /**
     * Thread subclass created when custom threads are requested.
     */
    public static final class NamedThread extends Thread {

        public NamedThread(Runnable run, String name) {
            super(run, name);
        }

    }
}
