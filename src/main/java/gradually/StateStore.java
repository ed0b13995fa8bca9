package gradually;

/** The app's preference file ({@link PreferenceStore}) under the name some callers use. */
public class StateStore extends PreferenceStore {
}
