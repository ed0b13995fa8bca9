package atmosphere;

/**
 * similar to {@link Runnable} except the method can throw exception
 */
public interface ThrowingRunnable {
    void run() throws Exception;
}
