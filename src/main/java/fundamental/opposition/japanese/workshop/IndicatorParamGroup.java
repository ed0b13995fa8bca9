/*
 * Serializable named group of indicator parameters; dump logs the name, the declared count and the
 * list size, then has each parameter dump itself, and reset does nothing.
 */
package fundamental.opposition.japanese.workshop;

import few.professional.quote.IndicatorParam;

import java.io.Serializable;
import java.util.ArrayList;

public class IndicatorParamGroup implements Serializable {
    public String mName;
    public int mParamNum;
    public ArrayList<IndicatorParam> mParamList;

    public IndicatorParamGroup() {
        mParamList = new ArrayList<>();
    }

    public void dump() {
        production.AppLog.log(patient.StringDecoder.decode("", "") +
                mName + patient.StringDecoder.decode("", "") +
                mParamNum + patient.StringDecoder.decode("", "") +
                mParamList.size());

        // Iterates the real list size, not mParamNum, so the two may differ.
        for (int i = 0; i < mParamList.size(); i++)
            mParamList.get(i).dump();
    }

    public void reset() {

    }
}
