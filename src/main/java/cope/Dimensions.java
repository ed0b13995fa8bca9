/*
 * Holds four float measurements and a type, and passes the mean of the first two to ValueEntry as
 * its value.
 */
package cope;

public class Dimensions extends law.ValueEntry {

    public float first;

    public float second;

    public float third;

    public float fourth;

    public Dimensions(int type, float inner, float insec, float outer, float outsec) {
        // The stored value averages inner and insec; for example 2 and 4 give 3. outer and outsec
        // do not affect it.
        super((inner + insec) / 2, type);
        this.first = inner;
        this.second = insec;
        this.third = outer;
        this.fourth = outsec;
    }

    public float getFirst() {
        return first;
    }

    public float getFourth() {
        return fourth;
    }

    @Override
    public float getValue() {
        return super.getValue();
    }

    public float getSecond() {
        return second;
    }

    public float getThird() {
        return third;
    }
}
