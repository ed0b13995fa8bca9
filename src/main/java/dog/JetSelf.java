package dog;

/** An adapter told that an item was dragged from one position to another. */
public interface JetSelf {

    void ventrodorsal(int fromPosition, int toPosition);
}
