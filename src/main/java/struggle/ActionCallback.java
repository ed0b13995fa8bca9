package struggle;

/** Told which button of a dialog or bar was pressed, by its view id. */
public interface ActionCallback {
    void onAction(int id);
}
