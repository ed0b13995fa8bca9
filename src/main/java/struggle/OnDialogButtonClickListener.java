package struggle;

/**
 * Told which button of a dialog or bar was pressed, by its view id. Its callers implement it under
 * either name; the one that presses calls {@link #onButtonClick}, which reaches a listener written as {@link #onClick} too.
 */
public interface OnDialogButtonClickListener {
    default void onButtonClick(int id) {
        onClick(id);
    }

    default void onClick(int id) {
    }
}
