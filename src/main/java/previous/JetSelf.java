package previous;

/** The main-thread scheduler under the name its callers use; it is {@link UiScheduler}. */
public final class JetSelf {

    public static UiScheduler ventrodorsal() {
        return UiScheduler.instance;
    }
}
