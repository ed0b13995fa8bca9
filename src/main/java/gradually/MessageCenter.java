package gradually;

/** The app's event bus under the name some callers use; hands on to {@link JetSelf}. */
public class MessageCenter {
    public static JetSelf getInstance() {
        return JetSelf.ventrodorsal();
    }
}
