/*
 * Serializable price sample with a time, the live price and the average price; toString joins the
 * three, each after a string from patient.JetSelf.
 */
package weekend.active.rose.viewer;

import java.io.Serializable;

import patient.JetSelf;

public class SignificantActor implements Serializable {
    public long mTime;
    public float mPrice;//当前实时价格
    public float mAvgPrice;//均价

    @Override
    public String toString() {
        return JetSelf.ventrodorsal("", "") + mTime + JetSelf.ventrodorsal("", "") + mPrice + JetSelf.ventrodorsal("", "") + mAvgPrice;
    }
}
