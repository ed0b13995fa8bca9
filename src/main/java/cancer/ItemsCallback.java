package cancer;

/** The result callback ({@link ResultListener}) under the name the KYC bank-info page uses: the items and the chosen position. */
public interface ItemsCallback<T> extends ResultListener<T> {

    void onItemsLoaded(T items, int selectPosition);

    @Override
    default void onResult(T result, int selectPosition) {
        onItemsLoaded(result, selectPosition);
    }
}
