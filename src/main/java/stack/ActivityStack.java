package stack;

/** 打开着的页面栈在 LoginManager 所用的名字下；即 {@link struggle.ActivityStack}。 */
public class ActivityStack {
    public static struggle.ActivityStack getInstance() {
        return struggle.ActivityStack.getInstance();
    }
}
