package previous;

/** The main-thread scheduler under the name its callers use; it is {@link UiScheduler}. */
public final class Schedulers {

    public static UiScheduler mainThread() {
        return UiScheduler.instance;
    }

    public static UiScheduler main() {
        return UiScheduler.instance;
    }

    public static UiScheduler instance() {
        return UiScheduler.instance;
    }

    public static UiScheduler get() {
        return UiScheduler.instance;
    }
}
