package communication;

/** An adapter told of the drags and swipes of its items; a move answers whether it was made. */
public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
