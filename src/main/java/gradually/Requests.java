package gradually;

/** The app's event bus under the name one caller uses for its answers; hands on to {@link JetSelf}. */
public class Requests {
    public static JetSelf instance() {
        return JetSelf.ventrodorsal();
    }
}
