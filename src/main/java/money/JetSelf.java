/*
 * Candle data built from x labels and one candle data set, passed straight to CandleData.
 */
package money;

import java.util.List;

/** K 线数据画成美国线（开收各一短横的竖线）时的数据，机器名下 */
public class JetSelf extends CandleData {

    public JetSelf(List<String> xVals, monitor.DualColorSeries set) {
        super(xVals, set);
    }
}
