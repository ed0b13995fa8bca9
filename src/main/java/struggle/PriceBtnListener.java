package struggle;

/** Told which price button (sell or buy) was pressed, by its view id. */
public interface PriceBtnListener {
    void onPriceBtnClick(int id);
}
