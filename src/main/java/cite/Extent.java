package cite;

/** {@link Size} under the name the legend gives its line and label sizes. */
public class Extent extends Size {

    public Extent(float width, float height) {
        super(width, height);
    }
}
