package previous;

/** The main-thread scheduler under the name its callers use; it is {@link UiScheduler}. */
public final class MainScheduler {

    public static UiScheduler get() {
        return UiScheduler.instance;
    }
}
