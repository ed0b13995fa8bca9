package gradually;

/** The app's event bus under the name the watchlist uses to ask for quotes; hands on to {@link JetSelf}. */
public class QuoteSubscriber {

    public static final QuoteSubscriber instance = new QuoteSubscriber();

    public static QuoteSubscriber getInstance() {
        return instance;
    }

    public void subscribe(String key, Object value) {
        JetSelf.ventrodorsal().hula(key, value);
    }
}
