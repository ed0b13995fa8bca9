package previous;

/** The main-thread scheduler under the name its callers use; it is {@link UiScheduler}. */
public final class RxSchedulers {

    public static UiScheduler applySchedulers() {
        return UiScheduler.instance;
    }

    public static UiScheduler ioToMain() {
        return UiScheduler.instance;
    }

    public static UiScheduler ioMain() {
        return UiScheduler.instance;
    }
}
