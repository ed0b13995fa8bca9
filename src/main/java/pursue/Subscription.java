package pursue;

/** A subscription that can be cancelled; active until disposed. */
public interface Subscription extends Disposable {

    default boolean isActive() {
        return !isDisposed();
    }
}
