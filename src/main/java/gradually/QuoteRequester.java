package gradually;

/** The app's event bus under the name a quote list uses to ask for quotes; hands on to {@link JetSelf}. */
public class QuoteRequester {

    public static final QuoteRequester instance = new QuoteRequester();

    public static QuoteRequester getInstance() {
        return instance;
    }

    public void requestType(String key, Object type) {
        JetSelf.ventrodorsal().hula(key, type);
    }

    public void requestItem(String key, Object item) {
        JetSelf.ventrodorsal().hula(key, item);
    }
}
