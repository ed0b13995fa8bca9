package legacy;

/** A y axis as the chart screens recolour it; {@link YAxis} is it. */
public interface PriceAxis {

    void setLineColor(int color);

    void setLabelColor(int color);
}
