package courage;

/** The time-share chart's x axis as its screens recolour it; {@link ChartXAxis} is it. */
public interface XAxis {

    void setTextColor(int color);

    void setAxisLineColor(int color);

    void setGridColor(int color);
}
