package struggle;

/** Told which button was pressed, by its view id ({@link ActionCallback} under the name some callers use). */
public interface ActionListener extends ActionCallback {
}
