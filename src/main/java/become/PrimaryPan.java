package become;

/**
 * The event source ({@link EventSource}) under the names the speech-statistics classes (designer)
 * give its steps: register a listener, remove it, send an event.
 */
public interface PrimaryPan {

    void registerListener(JetSelf listener);

    void unregisterListener(JetSelf listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
