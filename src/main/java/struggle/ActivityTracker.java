package struggle;

/** The stack of open screens under the name some callers use: {@link ActivityStack}. */
public class ActivityTracker {
    public static ActivityStack getInstance() {
        return ActivityStack.getInstance();
    }

    public static ActivityStack instance() {
        return ActivityStack.getInstance();
    }
}
