package regard;

/** {@link LineChartProvider} under its machine-given name: its line data is the machine-named kind. */
public interface JetSelf extends LineChartProvider {

    @Override
    be.JetSelf getLineData();
}
