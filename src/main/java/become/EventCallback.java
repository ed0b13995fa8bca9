package become;

/**
 * Callback notified about events from an {@link EventSource}.
 */
public interface EventCallback {
  void onEvent(String category, String action, byte[] data, int priority, int type);
}
