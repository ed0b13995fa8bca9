package struggle;

/** The stack of open screens under its renamed name: {@link ActivityStack}. */
public class JetSelf {
    public static ActivityStack hulda() {
        return ActivityStack.getInstance();
    }
}
