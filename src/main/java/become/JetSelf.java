package become;

/**
 * {@link EventCallback} under the name the speech-statistics classes (designer) use.
 */
public interface JetSelf extends EventCallback {
}
