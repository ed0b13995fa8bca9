package struggle;

/**
 * Told which tab or button of a title bar was pressed, by its view id.
 */
public interface TabClickListener {
    void onTabClick(int id);
}
