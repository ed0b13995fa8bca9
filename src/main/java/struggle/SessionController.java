/*
 * One shared instance holds the attached listener and a running flag that starts true; nothing in
 * this class sets it back.
 */
package struggle;

/** 交易会话的控制：所在页面的监听，停止后不再转发。 */
public class SessionController {

    public static final SessionController instance = new SessionController();

    public Object listener;
    public boolean running = true;

    public static SessionController getInstance() {
        return instance;
    }

    /**
     * A later attach replaces the earlier listener.
     */
    public void attach(Object listener) {
        this.listener = listener;
    }

    public void stop() {
        running = false;
    }
}
