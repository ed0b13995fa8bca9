package gradually;

/** The app's event bus under the name some callers use; hands on to {@link JetSelf}. */
public class Events {
    public static JetSelf getDefault() {
        return JetSelf.ventrodorsal();
    }
}
