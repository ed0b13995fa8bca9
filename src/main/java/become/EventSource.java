package become;

/**
 * Interface implemented by components that produce events.
 */
public interface EventSource {
  /**
   * Register a callback.
   *
   * @param callback Callback to register.
   */
  void register(EventCallback callback);

  /**
   * Remove a callback.
   *
   * @param callback Callback to remove.
   */
  void unregister(EventCallback callback);

  /**
   * Dispatch an event to the registered callbacks.
   */
  void dispatch(String category, String action, byte[] data, int priority, int type);
}
