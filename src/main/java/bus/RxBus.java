package bus;

/** The app's event bus under the name some callers use; hands on to {@link gradually.JetSelf}. */
public class RxBus {
    public static gradually.JetSelf getDefault() {
        return gradually.JetSelf.ventrodorsal();
    }
}
