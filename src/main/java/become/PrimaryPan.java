package become;

/**
 * The event source ({@link EventSource}) under the names the speech-statistics classes (designer)
 * give its steps: register a listener, remove it, send an event.
 */
public interface PrimaryPan {

    void munich(JetSelf listener);

    void hula(JetSelf listener);

    void ventrodorsal(String name, String params, byte[] data, int offset, int length);
}
