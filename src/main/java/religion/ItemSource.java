package religion;

/**
 * Provides items by position.
 */
public interface ItemSource<T> {
    T getItem(int position);
    int getItemCount();
}
