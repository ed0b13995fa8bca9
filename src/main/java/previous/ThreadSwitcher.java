package previous;

/** The main-thread scheduler under the name its callers use; it is {@link UiScheduler}. */
public final class ThreadSwitcher {

    public static UiScheduler ioToMain() {
        return UiScheduler.instance;
    }

    public static UiScheduler create() {
        return UiScheduler.instance;
    }
}
