package conflict;

import java.util.List;

/** {@link money.CandleData} under its machine-given name. */
public class JetSelf extends money.CandleData {

    public JetSelf(List<String> xVals, monitor.DualColorSeries set) {
        super(xVals, set);
    }
}
