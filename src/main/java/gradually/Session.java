package gradually;

/** The app's preference file ({@link PreferenceStore}) under the name the login check uses. */
public class Session extends PreferenceStore {

    public static final Session session = new Session();

    public static Session get() {
        return session;
    }

    public void save(String key, int value) {
        putInt(key, value);
    }
}
