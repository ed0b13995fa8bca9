package struggle;

/**
 * Told which button of a dialog or bar was pressed, by its view id. Its callers implement it under
 * either name; the one that presses calls {@link #onButtonClick}, which reaches a listener written as {@link #onTitleButtonClick} too.
 */
public interface TitleBarClickListener {
    default void onButtonClick(int id) {
        onTitleButtonClick(id);
    }

    default void onTitleButtonClick(int id) {
    }
}
