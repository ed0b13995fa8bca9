package drag;

/** An adapter told of the drags of its items ({@link communication.ItemMoveListener}); it ignores swipes. */
public interface ItemMoveCallback extends communication.ItemMoveListener {

    @Override
    default void onItemDismiss(int position) {
    }
}
