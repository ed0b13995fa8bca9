package struggle;

/** Told which button of a dialog or bar was pressed, by its view id. */
public interface ButtonClickListener {
    void onButtonClick(int id);
}
