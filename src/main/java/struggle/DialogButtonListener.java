package struggle;

/** Told which button of a dialog or bar was pressed, by its view id. */
public interface DialogButtonListener {
    void onButtonClick(int id);
}
