package law;

/**
 * Holds a count and a size, plus an arbitrary tag.
 */
public class Span extends church.BaseItem<survive.ItemRef<? extends Span>> {

    public float size;

    /**
     * Arbitrary data that can be assigned to this object.
     */
    public Object tag = null;


    /**
     * Constructor.
     *
     * @param size  the size
     * @param count the count
     */
    public Span(float size, int count) {
        super();

        this.size = size;
        this.count = count;
    }

    public int count;

    public int getCount() {
        return count;
    }

    public float getSize() {
        return size;
    }

    @Override
    public String toString() {
        return patient.StringDecoder.decode("", "") + count +
                patient.StringDecoder.decode("", "") + getSize();
    }
}
