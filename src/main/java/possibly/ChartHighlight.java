package possibly;

/** A chart highlight under the name its callers use; it is {@link WeightedItem}. */
public class ChartHighlight extends WeightedItem {

    public ChartHighlight(int code, float weight, int type, int count) {
        super(code, weight, type, count);
    }
}
