package gradually;

/** The app's event bus under the name one screen uses for its request answers; hands on to {@link JetSelf}. */
public class Http {

    public static final Http instance = new Http();

    public static Http instance() {
        return instance;
    }

    /** The values posted under key from now on that are of type cls. */
    public <T> JetSelf.Stream<T> get(String key, Class<T> cls) {
        return JetSelf.ventrodorsal().imprudent(key, cls);
    }
}
