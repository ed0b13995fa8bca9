package gradually;

/** The app's event bus under the name the calculator uses; hands on to {@link JetSelf}. */
public class EventStream {
    public static JetSelf getInstance() {
        return JetSelf.ventrodorsal();
    }
}
