package strength;

/** A {@link SelectionDetail} as {@link late.DrawUtils} measures it: its data set and its y on screen. */
public class Marker extends SelectionDetail {

    public escape.DataSet gameObject;
    public float position;

    public Marker(float y, float value, int dataSetIndex, escape.DataSet set) {
        super(y, value, dataSetIndex, set);
        this.gameObject = set;
        this.position = y;
    }
}
