package struggle;

/** Told which button of a dialog was pressed, by its view id. */
public interface OnDialogButtonListener {
    void onButtonClick(int which);
}
