package gradually;

/** The app's event bus under the name the add-to-watchlist page uses; hands on to {@link JetSelf}. */
public class QuoteEvents {

    public static final QuoteEvents instance = new QuoteEvents();

    public static QuoteEvents getInstance() {
        return instance;
    }

    public void dispatch(String key, Object value) {
        JetSelf.ventrodorsal().hula(key, value);
    }
}
