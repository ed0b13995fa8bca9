package authority;

/** Chart data under its machine-given name, as the chart interface hands it out; {@link church.ChartData} is it. */
public interface JetSelf {

    int getDataSetCount();
}
