package operating;

/** Told which currency row was picked, with its position in the list. */
public interface ItemSelectListener {

    void onItemSelected(int position, SpinWell item);

}
