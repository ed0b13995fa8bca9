package struggle;

/**
 * Told which button of a dialog or bar was pressed, by its view id. Its callers implement it under
 * either name; the one that presses calls {@link #onBtnClick}, which reaches a listener written as {@link #onAction} too.
 */
public interface BtnClickListener {
    default void onBtnClick(int id) {
        onAction(id);
    }

    default void onAction(int id) {
    }
}
