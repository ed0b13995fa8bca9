package struggle;

/**
 * Told which button of a dialog or bar was pressed, by its view id. Its callers implement it under
 * either name; the one that presses calls {@link #onAction}, which reaches a listener written as {@link #onButtonClick} too.
 */
public interface DialogListener {
    default void onAction(int id) {
        onButtonClick(id);
    }

    default void onButtonClick(int id) {
    }

    default void onDialogClick(int id) {
        onAction(id);
    }
}
