package previous;

/** The main-thread scheduler under the name its callers use; it is {@link UiScheduler}. */
public final class RxTransformer {

    public static UiScheduler create() {
        return UiScheduler.instance;
    }
}
