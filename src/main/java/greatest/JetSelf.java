/*
 * Exposes CombinedData's candle, stick and line data under other names, and routes candle data to
 * setData or setStickData and entry-list data to setData, with the base overload chosen by
 * argument type.
 */
package greatest;

import java.util.List;

/** {@link CombinedData} under its machine-given names. */
public class JetSelf extends CombinedData {

    public JetSelf() {
        super();
    }

    public JetSelf(List<String> xVals) {
        super(xVals);
    }

    // K 线数据
    public church.JetSelf fluvioglacial() {
        return candleData;
    }

    // 美国线数据
    public church.JetSelf peenge() {
        return stickData;
    }

    // 折线数据
    public church.JetSelf sahaptan() {
        return lineData;
    }

    public void telecon(money.CandleData data) {
        setData(data);
    }

    public void magistracy(money.CandleData data) {
        setStickData(data);
    }

    public void laparotome(be.EntryList data) {
        setData(data);
    }
}
