package action;

/** Told which button of a message dialog was pressed, by its view id (即 {@link struggle.OnDialogClickListener}). */
public interface ButtonCallback extends struggle.OnDialogClickListener {
}
