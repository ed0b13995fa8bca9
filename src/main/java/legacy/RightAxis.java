package legacy;

/** A y axis as the chart screens recolour it; {@link YAxis} is it. */
public interface RightAxis {

    void setLineColor(int color);

    void setLabelColor(int color);
}
