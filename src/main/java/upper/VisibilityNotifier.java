/*
 * Keeps one shared instance and passes each page-visible event straight to
 * JetSelf.getInstance().helix(); it holds no state of its own.
 */
package upper;

/** 页面切到前台：行情连接未建立则重连（{@link JetSelf#helix}）。 */
public class VisibilityNotifier {

    public static final VisibilityNotifier notifier = new VisibilityNotifier();

    public static VisibilityNotifier getInstance() {
        return notifier;
    }

    public void notifyVisible() {
        JetSelf.getInstance().helix();
    }
}
