package why;

/** A list item told when it is let go after a drag ({@link #hula}) and when it is swiped away ({@link #ventrodorsal}). */
public interface JetSelf {

    void hula();

    void ventrodorsal();
}
