package communication;

/** A view holder told when it is picked up for a drag and when it is let go. */
public interface DragStateHolder {
    void onItemSelected();

    void onItemClear();
}
