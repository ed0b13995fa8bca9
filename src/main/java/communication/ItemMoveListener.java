package communication;

/** An adapter told of the drags and swipes of its items. */
public interface ItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
