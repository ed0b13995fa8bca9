package gradually;

/** The app's event bus under the name some callers use; hands on to {@link JetSelf}. */
public class RxBus {
    public static JetSelf getInstance() {
        return JetSelf.ventrodorsal();
    }

    public static JetSelf getDefault() {
        return JetSelf.ventrodorsal();
    }

    public static JetSelf get() {
        return JetSelf.ventrodorsal();
    }
}
