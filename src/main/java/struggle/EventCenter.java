package struggle;

/** Events handed to a screen ({@link sake.BaseActivity#onEvent}). */
public class EventCenter {

    /** An event for the screen: its key and value. */
    public static class Event {
        public String key;
        public Object value;
    }
}
