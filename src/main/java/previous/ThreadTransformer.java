package previous;

/** The main-thread scheduler under the name its callers use; it is {@link UiScheduler}. */
public final class ThreadTransformer {

    public static UiScheduler ioToMain() {
        return UiScheduler.instance;
    }
}
