package previous;

/** The main-thread scheduler under the name its callers use; it is {@link UiScheduler}. */
public final class MainThread {

    public static UiScheduler scheduler() {
        return UiScheduler.instance;
    }
}
