package previous;

/** The main-thread scheduler under the name its callers use; it is {@link UiScheduler}. */
public final class CallbackScheduler {

    public static UiScheduler get() {
        return UiScheduler.instance;
    }
}
