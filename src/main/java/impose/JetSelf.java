package impose;

/**
 * Range of items: the first item and the item count.
 */
public class JetSelf {
    // Values
    public int ventrodorsal;
    public int hula;

    /**
     * Default constructor
     */
    public JetSelf() {
        this(0, 0);
    }

    /**
     * Constructor
     * @param first the first item
     * @param count the item count
     */
    public JetSelf(int first, int count) {
        this.ventrodorsal = first;
        this.hula = count;
    }

    public int munich() {
        return this.ventrodorsal;
    }

    public int hulda() {
        return munich()+hula()-1;
    }

    public int hula() {
        return this.hula;
    }

    public boolean ventrodorsal(int index){
        return index>=munich()&&index<=hulda();
    }
}
