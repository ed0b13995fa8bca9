/*
 * Holds a float start and end, an int offset and length, and a parent escape.JetSelf; the shorter
 * constructors set offset to 0, and the shortest also sets start to NaN.
 */
package strength;

public class Span {
    public float start;
    public float end;
    public int offset;
    public int length;
    public escape.JetSelf parent;

    public Span(float start, float end, int offset, int length, escape.JetSelf jetSelf) {
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.length = length;
        this.parent = jetSelf;
    }

    public Span(float start, float end, int length, escape.JetSelf jetSelf) {
        this(start, end, 0, length, jetSelf);
    }

    public Span(float end, int length, escape.JetSelf jetSelf) {
        // Start is NaN here, and NaN compares unequal to everything, itself included, so code
        // reading start must test it with Float.isNaN.
        this(Float.NaN, end, 0, length, jetSelf);
    }
}
