package upper;

/** The connection state ({@link JetSelf}) as the K-line tab checks it: blocked while the trade or quote connection is down. */
public class AppStatus {

    public static final AppStatus instance = new AppStatus();

    public static AppStatus getInstance() {
        return instance;
    }

    public boolean isBlocked() {
        return !(JetSelf.getInstance().flagA && JetSelf.getInstance().flagB);
    }
}
