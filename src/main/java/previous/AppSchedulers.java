package previous;

/** The scheduler under the name one screen uses; it is {@link UiScheduler}. */
public final class AppSchedulers {

    public static UiScheduler io() {
        return UiScheduler.instance;
    }
}
