package struggle;

/**
 * Told which button of a dialog or bar was pressed, by its view id. Its callers implement it under
 * either name; the one that presses calls {@link #onClick}, which reaches a listener written as {@link #onConfirm} too.
 */
public interface DialogCallback {
    default void onClick(int id) {
        onConfirm(id);
    }

    default void onConfirm(int id) {
    }
}
