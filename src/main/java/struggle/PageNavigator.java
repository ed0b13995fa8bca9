package struggle;

/** The stack of open screens ({@link ActivityStack}) under the name some callers use. */
public class PageNavigator {
    public static ActivityStack getInstance() {
        return ActivityStack.getInstance();
    }
}
