package previous;

/** The main-thread scheduler under the name its callers use; it is {@link UiScheduler}. */
public final class ThreadScheduler {

    public static UiScheduler transformer() {
        return UiScheduler.instance;
    }
}
