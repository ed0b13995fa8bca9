package struggle;

/** Told which button of a dialog or bar was pressed, by its view id. */
public interface OnViewClickListener {
    void onViewClick(int id);
}
